/*
 * Copies a CostEntity's fare fields once into an unchangeable, serializable value; both factory
 * names build it the same way.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.CostEntity;

import java.io.Serializable;

/**
 * A fare estimate as the confirm panels and the cost detail page show it.
 */
public class CostVO implements Serializable {
    /**
     * The car model level uuid the estimate belongs to.
     */
    private String carModelsLevelUuid;
    private double totalFare;
    private double actPaid;
    /**
     * Coupon and difference amounts stay boxed Double, so an estimate with no coupon or difference
     * can carry null rather than zero; callers must check before unboxing.
     */
    private Double couponMoney;
    private Double differFare;

    public static CostVO createFrom(CostEntity entity) {
        CostVO vo = new CostVO();
        vo.carModelsLevelUuid = entity.getCarModelsLevelUuid();
        vo.totalFare = entity.getTotalFare();
        vo.actPaid = entity.getActPaid();
        vo.couponMoney = entity.getCouponMoney();
        vo.differFare = entity.getDifferFare();
        return vo;
    }

    public static CostVO from(CostEntity entity) {
        return createFrom(entity);
    }

    public String getCarModelsLevelUuid() {
        return carModelsLevelUuid;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public double getActPaid() {
        return actPaid;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public Double getDifferFare() {
        return differFare;
    }
}
