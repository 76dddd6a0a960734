package com.cynemex.yypassenger.module.home.rider;

import android.animation.ValueAnimator;


/**
 * Update listener of the collapse animation; it forwards each frame to a different handler than the
 * holder's other animation listener.
 */
final class HolderCollapseListener implements ValueAnimator.AnimatorUpdateListener {
  private final RiderHomeHolder holder;

  private HolderCollapseListener(RiderHomeHolder holder) {
    this.holder = holder;
  }

  public static ValueAnimator.AnimatorUpdateListener create(RiderHomeHolder holder) {
    return new HolderCollapseListener(holder);
  }

  /**
   * Attach only to the collapse animator. Frames go to applyScrollNegative here, while
   * HolderExpandListener sends them to applyScrollPositive.
   */
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Each frame delivers the whole animator, so the handler reads the current animated value
    // itself.
    holder.applyScrollNegative(animation);
  }
}
