/*
 * Adapts RiderHomePresenter.onCountdownComplete to an RxJava Action0 so it can serve as a
 * subscription's completion callback; the private constructor leaves create as the only way to
 * build one.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Ends the wait when the 300-second countdown completes.
 */
final class CountdownCompleteAction implements Action0 {
    private final RiderHomePresenter presenter;

    private CountdownCompleteAction(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(RiderHomePresenter presenter) {
        return new CountdownCompleteAction(presenter);
    }

    @Override
    public void call() {
        presenter.onCountdownComplete();
    }
}
