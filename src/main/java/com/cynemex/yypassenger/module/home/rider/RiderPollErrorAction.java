package com.cynemex.yypassenger.module.home.rider;

/**
 * Logs a failed driver poll; the same as RiderErrorLogger.
 */
final class RiderPollErrorAction {
    private RiderPollErrorAction() {
    }

    public static f.c.b_2 instance() {
        return RiderErrorLogger.instance();
    }
}
