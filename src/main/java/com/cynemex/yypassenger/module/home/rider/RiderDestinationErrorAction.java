/*
 * Adapts RiderHomePresenter.onLocateFailure to an RxJava error callback;
 * RiderRelocateErrorConsumer forwards to the same method, so destination and re-centring failures
 * reach one handler.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows a locate error when the picked destination cannot be read.
 */
final class RiderDestinationErrorAction implements Action1<Throwable> {
    private final RiderHomePresenter presenter;

    private RiderDestinationErrorAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RiderHomePresenter presenter) {
        return new RiderDestinationErrorAction(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onLocateFailure(error);
    }
}
