/*
 * Adapts RiderHomePresenter.hideSubmitLoading to an RxJava Action0; it clears what
 * RiderSubmitStartAction shows through showSubmitLoading on the same presenter.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Hides the loading state when sending the order ends.
 */
final class RiderSubmitEndAction implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderSubmitEndAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderSubmitEndAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideSubmitLoading();
    }
}
