package com.cynemex.yypassenger.module.home.rider;

/**
 * Logs an error of the order fetched on resume; the same as RiderErrorLogger.
 */
final class RiderIgnoreErrorAction {
    private RiderIgnoreErrorAction() {
    }

    public static f.c.b_2 instance() {
        return RiderErrorLogger.instance();
    }
}
