package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Stops the countdown and leaves waiting once the order is cancelled.
 */
final class RiderCancelConsumer implements Action1<String> {
    private final RiderHomePresenter presenter;

    private RiderCancelConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<String> create(RiderHomePresenter presenter) {
        return new RiderCancelConsumer(presenter);
    }

    @Override
    public void call(String value) {
        // The emitted string goes to onOrderCancelled as it is; this consumer does not filter an
        // empty or null value.
        presenter.onOrderCancelled(value);
    }
}
