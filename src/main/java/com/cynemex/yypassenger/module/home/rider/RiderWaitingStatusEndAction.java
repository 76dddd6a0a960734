/*
 * Rx action that asks RiderHomePresenter to hide its waiting loading state. It is the counterpart
 * of RiderWaitingStatusStartAction, which calls showWaitingLoading.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Hides the loading state when the re-check ends.
 */
final class RiderWaitingStatusEndAction implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderWaitingStatusEndAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderWaitingStatusEndAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideWaitingLoading();
    }
}
