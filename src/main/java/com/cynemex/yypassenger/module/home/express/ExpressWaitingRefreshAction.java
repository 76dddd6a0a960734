package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action0;

/**
 * Completion or step action that calls refresh on the waiting holder captured when create is
 * called.
 */
final /* synthetic */ class ExpressWaitingRefreshAction implements Action0 {
    private final ExpressWaitingHolder arg$1;

    private ExpressWaitingRefreshAction(ExpressWaitingHolder expressWaitingHolder) {
        this.arg$1 = expressWaitingHolder;
    }

    public static Action0 create(ExpressWaitingHolder expressWaitingHolder) {
        return new ExpressWaitingRefreshAction(expressWaitingHolder);
    }

    @Override
    public void call() {
        this.arg$1.refresh();
    }
}
