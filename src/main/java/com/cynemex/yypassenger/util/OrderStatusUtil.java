package com.cynemex.yypassenger.util;

/**
 * The server's order sub-statuses as the home screens read them.
 */
public final class OrderStatusUtil {
    /** Placed, no driver has taken it yet. */
    public static final int WAITING = 100;
    /** A driver has taken it. */
    public static final int ACCEPTED = 200;
    /** Cancelled by the passenger. */
    public static final int CANCELLED = 900;

    /**
     * Holds constants and checks only; never instantiated.
     */
    private OrderStatusUtil() {
    }

    /** True while the order still waits for a driver; the screens also call it isEnded and isFinished. */
    public static boolean isWaiting(int subStatus) {
        // Only 100 gives true; ACCEPTED and CANCELLED both give false.
        return subStatus == WAITING;
    }

    /**
     * Both this method and isFinished delegate to isWaiting, so they agree with it for every
     * value.
     */
    public static boolean isEnded(int subStatus) {
        return isWaiting(subStatus);
    }

    public static boolean isFinished(int subStatus) {
        return isWaiting(subStatus);
    }
}
