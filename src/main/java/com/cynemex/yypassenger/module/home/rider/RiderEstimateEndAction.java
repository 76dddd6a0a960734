/*
 * Adapts RiderHomePresenter.hideEstimateLoading to an RxJava Action0 bound to one presenter; it
 * undoes what RiderEstimateStartAction shows through showEstimateLoading.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Hides the loading state when an estimate ends.
 */
final class RiderEstimateEndAction implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderEstimateEndAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderEstimateEndAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideEstimateLoading();
    }
}
