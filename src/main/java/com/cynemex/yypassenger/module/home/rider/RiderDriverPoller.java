package com.cynemex.yypassenger.module.home.rider;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the drivers near the given point on each poll tick.
 */
final class RiderDriverPoller implements Func1<Long, Observable<List>> {
    private final RiderHomePresenter presenter;
    private final double lng;
    private final double lat;

    private RiderDriverPoller(RiderHomePresenter presenter, double lng, double lat) {
        this.presenter = presenter;
        this.lng = lng;
        this.lat = lat;
    }

    public static Func1<Long, Observable<List>> create(RiderHomePresenter presenter, double lng, double lat) {
        return new RiderDriverPoller(presenter, lng, lat);
    }

    @Override
    public Observable<List> call(Long tick) {
        return presenter.loadDrivers(lng, lat, tick);
    }
}
