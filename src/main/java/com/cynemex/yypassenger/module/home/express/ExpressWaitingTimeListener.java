/*
 * RxJava action that feeds each emitted value to updateWaitTime on the bound waiting holder.
 */
package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action1;

final class ExpressWaitingTimeListener implements Action1 {
    private final ExpressWaitingHolder holder;

    private ExpressWaitingTimeListener(ExpressWaitingHolder expressWaitingHolder) {
        this.holder = expressWaitingHolder;
    }

    public static Action1 create(ExpressWaitingHolder expressWaitingHolder) {
        return new ExpressWaitingTimeListener(expressWaitingHolder);
    }

    @Override
    public void call(Object value) {
        // The value must be a Long; any other boxed type throws ClassCastException here.
        this.holder.updateWaitTime((Long) value);
    }
}
