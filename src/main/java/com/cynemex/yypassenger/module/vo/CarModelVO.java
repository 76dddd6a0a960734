/*
 * Copies a PassengerEntity's name and mobile at creation into a read-only value; later changes to
 * the entity do not reach it, and getPhone and getMobile return the same field.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.PassengerEntity;

/**
 * The passenger who rides (the contact sent with an order).
 */
public class CarModelVO {
    private String name;
    private String mobile;

    public static CarModelVO createFrom(PassengerEntity entity) {
        CarModelVO vo = new CarModelVO();
        vo.name = entity.getName();
        vo.mobile = entity.getMobile();
        return vo;
    }

    public static CarModelVO fromEntity(PassengerEntity entity) {
        return createFrom(entity);
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return mobile;
    }
}
