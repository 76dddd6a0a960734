/*
 * Rx success callback that passes each emitted string, unchanged, to RiderHomePresenter.showWords.
 * Errors are handled apart, by RiderWordsErrorConsumer.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Shows the saved words to the driver.
 */
final class RiderWordsConsumer implements Action1<String> {
    private final RiderHomePresenter presenter;

    private RiderWordsConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<String> create(RiderHomePresenter presenter) {
        return new RiderWordsConsumer(presenter);
    }

    @Override
    public void call(String value) {
        presenter.showWords(value);
    }
}
