package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action1;

final /* synthetic */ class ExpressWaitingTimeListener implements Action1 {
    private final ExpressWaitingHolder arg$1;

    private ExpressWaitingTimeListener(ExpressWaitingHolder expressWaitingHolder) {
        this.arg$1 = expressWaitingHolder;
    }

    public static Action1 create(ExpressWaitingHolder expressWaitingHolder) {
        return new ExpressWaitingTimeListener(expressWaitingHolder);
    }

    @Override
    public void call(Object obj) {
        // The cast assumes the stream emits Long values, such as a timer's ticks; a null element
        // reaches updateWaitTime as null.
        this.arg$1.updateWaitTime((Long) obj);
    }
}
