/*
 * Rx action that asks RiderHomePresenter to show its waiting loading state.
 * RiderWaitingStatusEndAction undoes this through hideWaitingLoading.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Shows the loading state while the order is re-checked.
 */
final class RiderWaitingStatusStartAction implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderWaitingStatusStartAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderWaitingStatusStartAction(presenter);
    }

    @Override
    public void call() {
        presenter.showWaitingLoading();
    }
}
