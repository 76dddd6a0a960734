package com.cynemex.yypassenger.service.socket;

/**
 * A failed user-info fetch after the socket opened is only logged; the client stays logged out.
 */
final class OpenErrorAction {
    private OpenErrorAction() {
    }

    public static f.c.b_2<Throwable> getInstance() {
        return ErrorLogAction.getInstance();
    }
}
