package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows a network error when cancelling fails.
 */
final class RiderOrderStatusErrorConsumer implements Action1<Throwable> {
    private final RiderHomePresenter presenter;

    private RiderOrderStatusErrorConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RiderHomePresenter presenter) {
        return new RiderOrderStatusErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onNetworkFailure(error);
    }
}
