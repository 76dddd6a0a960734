/*
 * Adapts RiderHomePresenter.onNetworkFailure to an RxJava error callback for the cancel request;
 * each instance is bound to one presenter and forwards every Throwable unchanged.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows a network error when cancelling fails.
 */
final class RiderCancelErrorConsumer implements Action1<Throwable> {
    private final RiderHomePresenter presenter;

    private RiderCancelErrorConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RiderHomePresenter presenter) {
        return new RiderCancelErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onNetworkFailure(error);
    }
}
