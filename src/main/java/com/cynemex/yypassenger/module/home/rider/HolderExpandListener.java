package com.cynemex.yypassenger.module.home.rider;

import android.animation.ValueAnimator;


/**
 * Update listener of the expand animation; it forwards every animation frame to the holder.
 */
final class HolderExpandListener implements ValueAnimator.AnimatorUpdateListener {
  private final RiderHomeHolder holder;

  private HolderExpandListener(RiderHomeHolder holder) {
    this.holder = holder;
  }

  /**
   * Returns a new listener on every call; registering two on one animator applies each frame to
   * the holder twice.
   */
  public static ValueAnimator.AnimatorUpdateListener create(RiderHomeHolder holder) {
    return new HolderExpandListener(holder);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The holder is held strongly, so the animator keeps it reachable until the listener is
    // removed.
    holder.applyScrollPositive(animation);
  }
}
