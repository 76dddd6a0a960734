/*
 * Converts dp to pixels using the screen density, rounded to the nearest pixel: 10 dp at density
 * 2.75 gives 27.5, which rounds to 28.
 */
package com.cynemex.utils;

import android.content.Context;

/**
 * dp to px.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dipToPx(Context context, int dp) {
        return dp2px(context, dp);
    }
}
