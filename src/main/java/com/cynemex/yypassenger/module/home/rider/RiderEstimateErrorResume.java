package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Hides the loading state when an estimate ends.
 */
final class RiderEstimateErrorResume implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderEstimateErrorResume(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderEstimateErrorResume(presenter);
    }

    @Override
    public void call() {
        presenter.hideEstimateLoading();
    }
}
