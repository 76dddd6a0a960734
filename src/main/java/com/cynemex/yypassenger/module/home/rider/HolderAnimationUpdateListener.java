package com.cynemex.yypassenger.module.home.rider;

import android.animation.ValueAnimator;


/**
 * Update listener that forwards every animation frame to a synthetic accessor on the holder, so
 * the holder's private frame handler runs without being exposed.
 */
final class HolderAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final RiderHomeHolder holder;

  private HolderAnimationUpdateListener(RiderHomeHolder holder) {
    this.holder = holder;
  }

  public static ValueAnimator.AnimatorUpdateListener create(RiderHomeHolder holder) {
    return new HolderAnimationUpdateListener(holder);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The holder is held strongly, so the animator keeps it reachable until the listener is
    // removed.
    holder.applyScrollPositive(animation);
  }
}
