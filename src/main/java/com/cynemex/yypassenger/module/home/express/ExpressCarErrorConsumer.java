package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action1;

/**
 * Error callback forwarding the Throwable to onCarsError on the captured presenter; a new instance
 * is made per create call.
 */
final /* synthetic */ class ExpressCarErrorConsumer implements Action1 {
    private final ExpressHomePresenter arg$1;

    private ExpressCarErrorConsumer(ExpressHomePresenter expressHomePresenter) {
        this.arg$1 = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressCarErrorConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onCarsError((Throwable) obj);
    }
}
