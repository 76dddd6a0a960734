/*
 * A stateless Action1 whose call forwards the throwable to SocketService's static handleError.
 */
package com.cynemex.yypassenger.service.socket;

import rx.functions.Action1;

/**
 * Hands a failed error upload to SocketService.handleError.
 */
final class FailureAction implements Action1<Throwable> {
    /**
     * One shared instance serves every caller, since the action keeps no state.
     */
    private static final FailureAction INSTANCE = new FailureAction();

    private FailureAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        SocketService.handleError(throwable);
    }
}
