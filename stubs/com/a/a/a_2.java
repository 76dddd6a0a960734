// Stand-in for an unidentified logging library: a (debug), b (info), c (error), handed on to android.util.Log.
package com.a.a;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "yypassenger";

    private a_2() {
    }

    public static void a(Object message) {
        Log.d(TAG, String.valueOf(message), message instanceof Throwable ? (Throwable) message : null);
    }

    public static void b(Object message) {
        Log.i(TAG, String.valueOf(message), message instanceof Throwable ? (Throwable) message : null);
    }

    public static void c(Object message) {
        Log.e(TAG, String.valueOf(message), message instanceof Throwable ? (Throwable) message : null);
    }
}
