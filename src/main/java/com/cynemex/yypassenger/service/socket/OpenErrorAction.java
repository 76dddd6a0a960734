package com.cynemex.yypassenger.service.socket;

import rx.functions.Action1;

/**
 * A failed user-info fetch after the socket opened is only logged; the client stays logged out.
 */
final class OpenErrorAction {
    private OpenErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        // Shares ErrorLogAction with ConnectErrorAction; nothing but a log line results.
        return ErrorLogAction.getInstance();
    }
}
