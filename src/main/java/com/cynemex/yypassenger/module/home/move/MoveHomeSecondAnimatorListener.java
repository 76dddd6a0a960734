/*
 * Update listener that forwards each ValueAnimator frame to the wrapped MoveHomeHolder's
 * onPhaseSecond. MoveHomeFirstAnimatorListener does the same for onPhaseFirst, and the holder is
 * fixed when create builds the listener.
 */
package com.cynemex.yypassenger.module.home.move;

import android.animation.ValueAnimator;

final class MoveHomeSecondAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final MoveHomeHolder holder;

    private MoveHomeSecondAnimatorListener(MoveHomeHolder holder) {
        this.holder = holder;
    }

    public static ValueAnimator.AnimatorUpdateListener create(MoveHomeHolder holder) {
        return new MoveHomeSecondAnimatorListener(holder);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        holder.onPhaseSecond(animator);
    }
}
