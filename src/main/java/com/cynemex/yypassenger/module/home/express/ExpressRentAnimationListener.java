package com.cynemex.yypassenger.module.home.express;

import android.animation.ValueAnimator;


/**
 * Forwards every animator frame to updateAnimation on the rent holder; separate from the B
 * variant, which calls updateAnimationB.
 */
final class ExpressRentAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final ExpressRentHolder holder;

    private ExpressRentAnimationListener(ExpressRentHolder expressRentHolder) {
        this.holder = expressRentHolder;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ExpressRentHolder expressRentHolder) {
        return new ExpressRentAnimationListener(expressRentHolder);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.holder.updateAnimation(valueAnimator);
    }
}
