/*
 * RxJava error action that forwards load failures to handleError on the bound presenter.
 */
package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action1;

final class ExpressLoadErrorConsumer implements Action1 {
    private final ExpressHomePresenter presenter;

    private ExpressLoadErrorConsumer(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressLoadErrorConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object error) {
        // The value must be a Throwable, otherwise the cast throws ClassCastException.
        this.presenter.handleError((Throwable) error);
    }
}
