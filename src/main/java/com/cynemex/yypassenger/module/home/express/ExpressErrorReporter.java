/*
 * RxJava error action that reports address failures to the bound presenter by calling
 * onAddressError.
 */
package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action1;

final class ExpressErrorReporter implements Action1 {
    private final ExpressHomePresenter presenter;

    private ExpressErrorReporter(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressErrorReporter(expressHomePresenter);
    }

    @Override
    public void call(Object error) {
        // Needs a Throwable; any other value raises ClassCastException at the cast.
        this.presenter.onAddressError((Throwable) error);
    }
}
