/*
 * Adapts RiderHomePresenter.showSubmitLoading to an RxJava Action0; RiderSubmitEndAction hides the
 * same state through hideSubmitLoading.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Shows the loading state when the order is sent.
 */
final class RiderSubmitStartAction implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderSubmitStartAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderSubmitStartAction(presenter);
    }

    @Override
    public void call() {
        presenter.showSubmitLoading();
    }
}
