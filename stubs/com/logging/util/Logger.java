// Stand-in for an unidentified logging library, handed on to android.util.Log.
package com.logging.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void logError(Throwable error) {
        Log.e("yypassenger", String.valueOf(error), error);
    }
}
