/*
 * A serializable fare estimate for one car level, tied to it by carModelsLevelUuid. The amounts
 * are stored as given; nothing here computes them.
 */
package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

/**
 * A fare estimate.
 */
public class CostEntity implements Serializable {
    private String uuid;
    private String carModelsLevelUuid;
    /**
     * These two primitive doubles read 0.0 when unset. couponMoney and differFare below are boxed
     * and can be null, so callers must check them for null before unboxing, or they get a
     * NullPointerException.
     */
    private double totalFare;
    private double actPaid;
    private Double couponMoney;
    private Double differFare;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCarModelsLevelUuid() {
        return carModelsLevelUuid;
    }

    public void setCarModelsLevelUuid(String carModelsLevelUuid) {
        this.carModelsLevelUuid = carModelsLevelUuid;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getActPaid() {
        return actPaid;
    }

    public void setActPaid(double actPaid) {
        this.actPaid = actPaid;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public Double getDifferFare() {
        return differFare;
    }

    public void setDifferFare(Double differFare) {
        this.differFare = differFare;
    }
}
