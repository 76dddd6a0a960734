/*
 * Stateless shared Rx error callback that passes each Throwable to com.a.a.a_2.c; SocketService
 * uses it as the heartbeat interval's error handler.
 */
package com.cynemex.yypassenger.service.socket;

import rx.functions.Action1;

final class ErrorLogAction implements Action1<Throwable> {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {

    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        com.a.a.a_2.c(throwable);
    }
}
