package com.cynemex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The label of a booking time.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** Epoch ms as "MM月dd日 HH:mm"; 0 (no time chosen) gives "", so the view's hint shows. */
    public static String format(long ms) {
        // Negative times are also shown as blank.
        if (ms <= 0) {
            return "";
        }
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. Uses the
        // device's time zone.
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(ms));
    }
}
