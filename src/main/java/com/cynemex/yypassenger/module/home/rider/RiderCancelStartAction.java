/*
 * Adapts RiderHomePresenter.showQueryLoading to an RxJava Action0 for the cancel request; it pairs
 * with RiderCancelEndAction, which calls hideQueryLoading on the same presenter.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Shows the loading state when the order is being cancelled.
 */
final class RiderCancelStartAction implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderCancelStartAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderCancelStartAction(presenter);
    }

    @Override
    public void call() {
        presenter.showQueryLoading();
    }
}
