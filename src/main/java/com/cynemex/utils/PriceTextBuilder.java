/*
 * Builds a styled price string by appending parts to one SpannableStringBuilder. Each append
 * records where its part starts, so textSize(...) can resize just that part, and into() puts the
 * result on a TextView.
 */
package com.cynemex.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A price label such as "约 12.5 元" whose parts can take their own text size.
 */
public final class PriceTextBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    /**
     * Start offset of the part appended last; the prefix, appended in the constructor, sets it to
     * 0.
     */
    private int lastStart;

    private PriceTextBuilder(String prefix) {
        append(prefix);
    }

    public static PriceTextBuilder of(String prefix) {
        return new PriceTextBuilder(prefix);
    }

    public static PriceTextBuilder create(String prefix) {
        return of(prefix);
    }

    public PriceTextBuilder append(String part) {
        lastStart = text.length();
        text.append(part);
        return this;
    }

    public PriceTextBuilder amount(String part) {
        return append(part);
    }

    public PriceTextBuilder suffix(String part) {
        return append(part);
    }

    /** Size in sp of the part appended last. */
    public PriceTextBuilder textSize(int sp, Context context) {
        // Converts sp to pixels with the display's scaled density and truncates the result,
        // because AbsoluteSizeSpan's one-argument form takes pixels.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
        // The span runs from lastStart to the current end, so a second call for the same part adds
        // another span over it.
        text.setSpan(new AbsoluteSizeSpan(px), lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public PriceTextBuilder size(int sp, Context context) {
        return textSize(sp, context);
    }

    public void into(TextView view) {
        view.setText(text);
    }
}
