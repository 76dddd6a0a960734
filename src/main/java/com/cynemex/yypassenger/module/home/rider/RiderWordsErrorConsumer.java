/*
 * Rx error callback that forwards any Throwable to RiderHomePresenter.onNoWordError. It treats
 * every error alike and never inspects its type, so the presenter alone decides what follows.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Clears the words when none are saved.
 */
final class RiderWordsErrorConsumer implements Action1<Throwable> {
    private final RiderHomePresenter presenter;

    private RiderWordsErrorConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(RiderHomePresenter presenter) {
        return new RiderWordsErrorConsumer(presenter);
    }

    @Override
    public void call(Throwable error) {
        presenter.onNoWordError(error);
    }
}
