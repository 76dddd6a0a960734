package com.cynemex.yypassenger.module.home.truck;

import android.animation.ValueAnimator;

/**
 * Forwards each frame of the expand animation to the holder, which slides the time row in.
 */
final class TruckExpandListener implements ValueAnimator.AnimatorUpdateListener {
    private final TruckHomeHolder holder;

    private TruckExpandListener(TruckHomeHolder holder) {
        this.holder = holder;
    }

    public static ValueAnimator.AnimatorUpdateListener create(TruckHomeHolder holder) {
        return new TruckExpandListener(holder);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The same holder as TruckCollapseListener; the direction depends only on which listener
        // the animator was given.
        holder.scrollTimeLayIn(animation);
    }
}
