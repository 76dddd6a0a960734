package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.CarEntity;

/**
 * A car near the passenger, as posted to the map; a CarEntity itself, so the map gets one element type
 * whichever screen posts the list.
 */
public class CarVO extends CarEntity {

    /**
     * Only uuid, lat and lng are copied; every other CarEntity field keeps its default.
     */
    public static CarVO from(CarEntity entity) {
        CarVO vo = new CarVO();
        vo.setUuid(entity.getUuid());
        vo.setLat(entity.getLat());
        vo.setLng(entity.getLng());
        return vo;
    }

    public static CarVO createFrom(CarEntity entity) {
        return from(entity);
    }
}
