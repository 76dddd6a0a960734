/*
 * Adapts RiderHomePresenter.updateCountdown to an RxJava tick callback, pairing each tick with a
 * delay that is fixed when the consumer is created.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows the waited seconds: the order's age at start plus the tick.
 */
final class CountdownTickConsumer implements Action1<Long> {
    private final RiderHomePresenter presenter;
    /**
     * Stays the same for every tick, so a new consumer is needed whenever the starting offset
     * changes.
     */
    private final int delay;

    private CountdownTickConsumer(RiderHomePresenter presenter, int delay) {
        this.presenter = presenter;
        this.delay = delay;
    }

    public static Action1<Long> create(RiderHomePresenter presenter, int delay) {
        return new CountdownTickConsumer(presenter, delay);
    }

    @Override
    public void call(Long tick) {
        presenter.updateCountdown(delay, tick);
    }
}
