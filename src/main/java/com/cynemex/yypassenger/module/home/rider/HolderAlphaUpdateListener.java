package com.cynemex.yypassenger.module.home.rider;

import android.animation.ValueAnimator;


/**
 * Update listener for the alpha animation; it forwards each frame to a different accessor than the
 * holder's other animation listener.
 */
final class HolderAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final RiderHomeHolder holder;

  private HolderAlphaUpdateListener(RiderHomeHolder holder) {
    this.holder = holder;
  }

  public static ValueAnimator.AnimatorUpdateListener create(RiderHomeHolder holder) {
    return new HolderAlphaUpdateListener(holder);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Each frame delivers the whole animator, so the handler reads the current animated value
    // itself.
    holder.applyScrollNegative(animation);
  }
}
