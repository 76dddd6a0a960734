/*
 * Stateless singleton Action1 that casts each received value to Throwable and passes it to a_2.c,
 * so a non-Throwable argument throws ClassCastException.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        com.a.a.a_2.c((Throwable) throwable);
    }
}
