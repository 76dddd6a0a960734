package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action1;

/**
 * The element is cast to Void, so only null, the sole Void value, can reach onCallClick.
 */
final class ExpressConfirmCallListener implements Action1 {
    private final ExpressConfirmHolder holder;

    private ExpressConfirmCallListener(ExpressConfirmHolder expressConfirmHolder) {
        this.holder = expressConfirmHolder;
    }

    public static Action1 create(ExpressConfirmHolder expressConfirmHolder) {
        return new ExpressConfirmCallListener(expressConfirmHolder);
    }

    @Override
    public void call(Object value) {
        // Any non-null element would throw ClassCastException here. onCallClick ignores the value
        // anyway.
        this.holder.onCallClick((Void) value);
    }
}
