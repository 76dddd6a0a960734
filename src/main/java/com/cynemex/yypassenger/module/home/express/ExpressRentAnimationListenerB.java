package com.cynemex.yypassenger.module.home.express;

import android.animation.ValueAnimator;


/**
 * Second animator listener for the rent holder, sending frames to updateAnimationB so two
 * animations can be driven independently.
 */
final class ExpressRentAnimationListenerB implements ValueAnimator.AnimatorUpdateListener {
    private final ExpressRentHolder holder;

    private ExpressRentAnimationListenerB(ExpressRentHolder expressRentHolder) {
        this.holder = expressRentHolder;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ExpressRentHolder expressRentHolder) {
        return new ExpressRentAnimationListenerB(expressRentHolder);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.holder.updateAnimationB(valueAnimator);
    }
}
