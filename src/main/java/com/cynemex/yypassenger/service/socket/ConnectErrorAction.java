package com.cynemex.yypassenger.service.socket;

/**
 * A failed user-info fetch for a connect event on an open socket is only logged.
 */
final class ConnectErrorAction {
    private ConnectErrorAction() {
    }

    public static f.c.b_2<Throwable> getInstance() {
        return ErrorLogAction.getInstance();
    }
}
