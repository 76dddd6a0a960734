/*
 * Stateless, so a single shared instance serves every subscription; each CostEntity is converted
 * through CostVO.createFrom, and any exception it throws reaches the subscriber's error path.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.module.vo.CostVO;

import rx.functions.Func1;

/**
 * Turns the server estimate into a cost view object.
 */
final class RiderEstimateMapper implements Func1<CostEntity, CostVO> {
    private static final RiderEstimateMapper instance = new RiderEstimateMapper();

    private RiderEstimateMapper() {
    }

    public static Func1<CostEntity, CostVO> instance() {
        return instance;
    }

    @Override
    public CostVO call(CostEntity cost) {
        return CostVO.createFrom(cost);
    }
}
