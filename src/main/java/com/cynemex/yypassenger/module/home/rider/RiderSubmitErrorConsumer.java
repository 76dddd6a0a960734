/*
 * Adapts RiderHomePresenter.onOrderFailure to an RxJava error callback; each instance is bound to
 * one presenter and forwards every Throwable unchanged.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows why the order could not be placed.
 */
final class RiderSubmitErrorConsumer implements Action1<Throwable> {
    private final RiderHomePresenter presenter;

    private RiderSubmitErrorConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RiderHomePresenter presenter) {
        return new RiderSubmitErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onOrderFailure(error);
    }
}
