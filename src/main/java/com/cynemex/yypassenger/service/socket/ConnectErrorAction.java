package com.cynemex.yypassenger.service.socket;

import rx.functions.Action1;

/**
 * A failed user-info fetch for a connect event on an open socket is only logged.
 */
final class ConnectErrorAction {
    private ConnectErrorAction() {
    }

    /**
     * Returns the same logging action as OpenErrorAction; this class is never instantiated.
     */
    public static Action1<Throwable> getInstance() {
        return ErrorLogAction.getInstance();
    }
}
