/*
 * Update listener that forwards each ValueAnimator frame to the wrapped MoveHomeHolder's
 * onPhaseFirst. MoveHomeSecondAnimatorListener does the same for onPhaseSecond, and the holder is
 * fixed when create builds the listener.
 */
package com.cynemex.yypassenger.module.home.move;

import android.animation.ValueAnimator;

final class MoveHomeFirstAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final MoveHomeHolder holder;

    private MoveHomeFirstAnimatorListener(MoveHomeHolder holder) {
        this.holder = holder;
    }

    public static ValueAnimator.AnimatorUpdateListener create(MoveHomeHolder holder) {
        return new MoveHomeFirstAnimatorListener(holder);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        holder.onPhaseFirst(animator);
    }
}
