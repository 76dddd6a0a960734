/*
 * Parameterless RxJava action that triggers refresh on the waiting holder captured by create.
 */
package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action0;

final class ExpressWaitingRefreshAction implements Action0 {
    private final ExpressWaitingHolder holder;

    private ExpressWaitingRefreshAction(ExpressWaitingHolder expressWaitingHolder) {
        this.holder = expressWaitingHolder;
    }

    public static Action0 create(ExpressWaitingHolder expressWaitingHolder) {
        return new ExpressWaitingRefreshAction(expressWaitingHolder);
    }

    @Override
    public void call() {
        // Action0 carries no value, so the holder works only from its own state.
        this.holder.refresh();
    }
}
