package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Shows the loading state when the order is being cancelled.
 */
final class RiderOrderStatusPreview implements Action0 {
    private final RiderHomePresenter presenter;

    private RiderOrderStatusPreview(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new RiderOrderStatusPreview(presenter);
    }

    @Override
    public void call() {
        presenter.showQueryLoading();
    }
}
