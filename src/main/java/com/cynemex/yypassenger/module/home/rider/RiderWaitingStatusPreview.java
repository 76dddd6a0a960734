package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Shows the loading state while the order is re-checked.
 */
final class RiderWaitingStatusPreview implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderWaitingStatusPreview(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderWaitingStatusPreview(presenter);
    }

    @Override
    public void call() {
        presenter.showWaitingLoading();
    }
}
