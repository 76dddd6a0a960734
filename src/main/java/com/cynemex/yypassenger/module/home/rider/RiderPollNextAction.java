/*
 * Stateless callback shared as one instance; each driver list from a poll goes unchanged and
 * raw-typed to the static RiderHomePresenter.postNearbyDrivers.
 */
package com.cynemex.yypassenger.module.home.rider;

import java.util.List;

import rx.functions.Action1;

/**
 * Posts the nearby drivers to the map (BusEvent 114).
 */
final class RiderPollNextAction implements Action1<List> {
    private static final RiderPollNextAction instance = new RiderPollNextAction();

    private RiderPollNextAction() {
    }

    public static Action1<List> instance() {
        return instance;
    }

    @Override
    public void call(List drivers) {
        RiderHomePresenter.postNearbyDrivers(drivers);
    }
}
