/*
 * Adapts RiderHomePresenter.showEstimateLoading to an RxJava Action0; it pairs with
 * RiderEstimateEndAction, which hides the same loading state on the same presenter.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Shows the loading state when an estimate starts.
 */
final class RiderEstimateStartAction implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderEstimateStartAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderEstimateStartAction(presenter);
    }

    @Override
    public void call() {
        presenter.showEstimateLoading();
    }
}
