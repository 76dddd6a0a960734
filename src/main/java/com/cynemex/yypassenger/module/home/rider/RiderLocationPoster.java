/*
 * Stateless side-effect callback shared as one instance; it hands each location to the static
 * RiderHomePresenter.onLocationUpdate, so no presenter instance is involved.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.amap.api.location.AMapLocation;

import rx.functions.Action1;

/**
 * Posts each fresh location fix to the map (BusEvent 106).
 */
final class RiderLocationPoster implements Action1<AMapLocation> {
    private static final RiderLocationPoster instance = new RiderLocationPoster();

    private RiderLocationPoster() {
    }

    public static Action1<AMapLocation> instance() {
        return instance;
    }

    @Override
    public void call(AMapLocation location) {
        RiderHomePresenter.onLocationUpdate(location);
    }
}
