package com.cynemex.yypassenger.module.home.express;

import android.animation.ValueAnimator;


/**
 * Forwards every frame of the expand animation to updateExpandHeight on the rent holder; the
 * collapse animation has its own listener, which calls updateCollapseHeight.
 */
final class ExpressRentExpandListener implements ValueAnimator.AnimatorUpdateListener {
    private final ExpressRentHolder holder;

    private ExpressRentExpandListener(ExpressRentHolder expressRentHolder) {
        this.holder = expressRentHolder;
    }

    /**
     * The listener holds the holder strongly, so a running expand animator keeps the holder and
     * its views reachable until it ends.
     */
    public static ValueAnimator.AnimatorUpdateListener create(ExpressRentHolder expressRentHolder) {
        return new ExpressRentExpandListener(expressRentHolder);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.holder.updateExpandHeight(valueAnimator);
    }
}
