/*
 * Stateless, so one shared instance is reused; it turns each AMapLocation into an AddressInfo
 * through AddressInfo.fromLocation, and what a null or failed fix yields depends on that method.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.amap.api.location.AMapLocation;
import com.cynemex.yypassenger.module.vo.AddressInfo;

import rx.functions.Func1;

/**
 * Turns a location fix into an address info.
 */
final class RiderLocationConverter implements Func1<AMapLocation, AddressInfo> {
    private static final RiderLocationConverter instance = new RiderLocationConverter();

    private RiderLocationConverter() {
    }

    public static Func1<AMapLocation, AddressInfo> instance() {
        return instance;
    }

    @Override
    public AddressInfo call(AMapLocation location) {
        return AddressInfo.fromLocation(location);
    }
}
