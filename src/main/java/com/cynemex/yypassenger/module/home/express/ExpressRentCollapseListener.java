package com.cynemex.yypassenger.module.home.express;

import android.animation.ValueAnimator;


/**
 * Forwards every frame of the collapse animation to updateCollapseHeight on the rent holder; the
 * expand animation has its own listener.
 */
final class ExpressRentCollapseListener implements ValueAnimator.AnimatorUpdateListener {
    private final ExpressRentHolder holder;

    private ExpressRentCollapseListener(ExpressRentHolder expressRentHolder) {
        this.holder = expressRentHolder;
    }

    /**
     * The listener holds the holder strongly, so a running collapse animator keeps the holder and
     * its views reachable.
     */
    public static ValueAnimator.AnimatorUpdateListener create(ExpressRentHolder expressRentHolder) {
        return new ExpressRentCollapseListener(expressRentHolder);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.holder.updateCollapseHeight(valueAnimator);
    }
}
