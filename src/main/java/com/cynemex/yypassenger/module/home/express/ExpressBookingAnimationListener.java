/*
 * Lets a ValueAnimator drive ExpressBookingHolder: every frame the animator reports is forwarded,
 * animator included, to updateAnimation on the holder given to create.
 */
package com.cynemex.yypassenger.module.home.express;

import android.animation.ValueAnimator;


final class ExpressBookingAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Kept as a strong reference, so the holder stays reachable while the animator keeps this
     * listener registered.
     */
    private final ExpressBookingHolder holder;

    private ExpressBookingAnimationListener(ExpressBookingHolder expressBookingHolder) {
        this.holder = expressBookingHolder;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ExpressBookingHolder expressBookingHolder) {
        return new ExpressBookingAnimationListener(expressBookingHolder);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.holder.updateAnimation(valueAnimator);
    }
}
