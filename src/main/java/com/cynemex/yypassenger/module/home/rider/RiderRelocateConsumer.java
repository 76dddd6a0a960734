/*
 * Stateless callback shared as one instance; it passes each location to the static
 * RiderHomePresenter.onLocationRefresh, which is separate from the onLocationUpdate used by
 * RiderLocationPoster.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.amap.api.location.AMapLocation;

import rx.functions.Action1;

/**
 * Posts the re-centred location to the map (BusEvent 106).
 */
final class RiderRelocateConsumer implements Action1<AMapLocation> {
    private static final RiderRelocateConsumer instance = new RiderRelocateConsumer();

    private RiderRelocateConsumer() {
    }

    public static Action1<AMapLocation> instance() {
        return instance;
    }

    @Override
    public void call(AMapLocation location) {
        RiderHomePresenter.onLocationRefresh(location);
    }
}
