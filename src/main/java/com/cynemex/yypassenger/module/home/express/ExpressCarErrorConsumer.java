/*
 * RxJava error action that routes failures from a car stream to onCarsError on the bound
 * presenter.
 */
package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action1;

final class ExpressCarErrorConsumer implements Action1 {
    private final ExpressHomePresenter presenter;

    private ExpressCarErrorConsumer(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressCarErrorConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object error) {
        // The value must be a Throwable; anything else makes the cast throw ClassCastException.
        this.presenter.onCarsError((Throwable) error);
    }
}
