package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows a locate error when re-centring fails.
 */
final class RiderTimerErrorConsumer implements Action1<Throwable> {
    private final RiderHomePresenter presenter;

    private RiderTimerErrorConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RiderHomePresenter presenter) {
        return new RiderTimerErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onLocateFailure(error);
    }
}
