package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

/**
 * A coupon returned by the server API.
 */
public class CouponEntity implements Serializable {
    /**
     * No setters: these stay null unless filled reflectively, for example by a JSON parser.
     */
    private String couponId;
    private String couponType;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }
}
