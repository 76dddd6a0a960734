/*
 * Draws a filled circle that moves up and down while the view is visible. start() shows the view
 * and runs an endless 600 ms animator whose value drives onDraw; stop() cancels the animator and
 * hides the view, which also starts out hidden.
 */
package com.cynemex.view.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot that bounces while something loads: shown by start(), hidden by stop().
 */
public class BounceLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float bounce;

    public BounceLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF7A00"));
        setVisibility(GONE);
    }

    public void start() {
        // Cancels any running animator first, so repeated start() calls never leave two animators
        // redrawing the view.
        stop();
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(0f, 1f, 0f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            bounce = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 4f;
        // The radius is a quarter of the shorter side; bounce 0 rests the circle on the bottom
        // edge and 1 lifts it to the top. For example, with height 100 and r 25, the centre y goes
        // from 75 to 25.
        canvas.drawCircle(getWidth() / 2f, getHeight() - r - bounce * (getHeight() - 2 * r), r, paint);
    }
}
