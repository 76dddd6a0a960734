/*
 * Maps each poll tick to RiderHomePresenter.loadDrivers for a point fixed at creation, and returns
 * the inner Observable so the caller can flatten the per-tick driver lists into one stream.
 */
package com.cynemex.yypassenger.module.home.rider;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the drivers near the given point on each poll tick.
 */
final class RiderDriverPoller implements Func1<Long, Observable<List>> {
    private final RiderHomePresenter presenter;
    /**
     * The coordinates never change after creation, so polling a new point needs a new poller.
     */
    private final double lat;
    private final double lng;

    private RiderDriverPoller(RiderHomePresenter presenter, double lat, double lng) {
        this.presenter = presenter;
        this.lat = lat;
        this.lng = lng;
    }

    public static Func1<Long, Observable<List>> create(RiderHomePresenter presenter, double lat, double lng) {
        return new RiderDriverPoller(presenter, lat, lng);
    }

    @Override
    public Observable<List> call(Long tick) {
        return presenter.loadDrivers(lat, lng, tick);
    }
}
