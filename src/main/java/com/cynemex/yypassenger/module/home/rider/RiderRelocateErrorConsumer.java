/*
 * Adapts RiderHomePresenter.onLocateFailure to an RxJava error callback bound to one presenter;
 * RiderDestinationErrorAction uses the same handler for destination failures.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows a locate error when re-centring fails.
 */
final class RiderRelocateErrorConsumer implements Action1<Throwable> {
    private final RiderHomePresenter presenter;

    private RiderRelocateErrorConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RiderHomePresenter presenter) {
        return new RiderRelocateErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onLocateFailure(error);
    }
}
