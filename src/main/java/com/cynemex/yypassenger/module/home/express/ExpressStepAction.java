package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action0;

/**
 * Runs hideCars on the captured presenter when fired; holds a strong reference to the presenter,
 * so it keeps it reachable while subscribed.
 */
final /* synthetic */ class ExpressStepAction implements Action0 {
    private final ExpressHomePresenter arg$1;

    private ExpressStepAction(ExpressHomePresenter expressHomePresenter) {
        this.arg$1 = expressHomePresenter;
    }

    public static Action0 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressStepAction(expressHomePresenter);
    }

    @Override
    public void call() {
        this.arg$1.hideCars();
    }
}
