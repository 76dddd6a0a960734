/*
 * RxJava error action that hands order failures to onOrderError on the bound presenter.
 */
package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action1;

final class ExpressOrderErrorConsumer implements Action1 {
    private final ExpressHomePresenter presenter;

    private ExpressOrderErrorConsumer(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressOrderErrorConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object error) {
        // Requires a Throwable; any other value fails the cast.
        this.presenter.onOrderError((Throwable) error);
    }
}
