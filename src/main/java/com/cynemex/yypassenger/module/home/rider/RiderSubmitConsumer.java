package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Shows the loading state when the order is sent.
 */
final class RiderSubmitConsumer implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderSubmitConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderSubmitConsumer(presenter);
    }

    @Override
    public void call() {
        presenter.showSubmitLoading();
    }
}
