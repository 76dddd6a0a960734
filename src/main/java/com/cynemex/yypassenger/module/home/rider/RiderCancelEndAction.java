/*
 * Adapts RiderHomePresenter.hideQueryLoading to an RxJava Action0 bound to one presenter, clearing
 * the same loading state that RiderCancelStartAction shows.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Hides the loading state when cancelling ends.
 */
final class RiderCancelEndAction implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderCancelEndAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderCancelEndAction(presenter);
    }

    @Override
    public void call() {
        presenter.hideQueryLoading();
    }
}
