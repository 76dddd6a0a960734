/*
 * Adapts RiderHomePresenter.onRetryFailure to an RxJava error callback; each instance is bound to
 * one presenter when created and forwards every Throwable it receives unchanged.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows a network error if the waiting countdown fails.
 */
final class CountdownErrorConsumer implements Action1<Throwable> {
    private final RiderHomePresenter presenter;

    private CountdownErrorConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RiderHomePresenter presenter) {
        return new CountdownErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onRetryFailure(error);
    }
}
