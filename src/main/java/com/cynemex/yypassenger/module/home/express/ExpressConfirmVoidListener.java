package com.cynemex.yypassenger.module.home.express;


import rx.functions.Action1;

/**
 * The element is cast to Void, so only null, the sole Void value, can reach handleVoid.
 */
final class ExpressConfirmVoidListener implements Action1 {
    private final ExpressConfirmHolder holder;

    private ExpressConfirmVoidListener(ExpressConfirmHolder expressConfirmHolder) {
        this.holder = expressConfirmHolder;
    }

    public static Action1 create(ExpressConfirmHolder expressConfirmHolder) {
        return new ExpressConfirmVoidListener(expressConfirmHolder);
    }

    @Override
    public void call(Object value) {
        this.holder.handleVoid((Void) value);
    }
}
