/*
 * Rx error callback that hands the Throwable, unchanged, to RiderHomePresenter.onStatusFailure. It
 * does not look at the error's type, so the presenter alone decides how any failure is shown.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows a network error when the re-check fails.
 */
final class RiderWaitingStatusErrorConsumer implements Action1<Throwable> {
    private final RiderHomePresenter presenter;

    private RiderWaitingStatusErrorConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RiderHomePresenter presenter) {
        return new RiderWaitingStatusErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onStatusFailure(error);
    }
}
