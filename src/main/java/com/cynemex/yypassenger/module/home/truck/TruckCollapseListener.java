/*
 * Forwards each frame of a ValueAnimator to the holder's scrollTimeLayOut. It is created only
 * through create, so each listener is bound to one holder.
 */
package com.cynemex.yypassenger.module.home.truck;

import android.animation.ValueAnimator;


final class TruckCollapseListener implements ValueAnimator.AnimatorUpdateListener {
  private final TruckHomeHolder holder;

  private TruckCollapseListener(TruckHomeHolder holder) {
    this.holder = holder;
  }

  public static ValueAnimator.AnimatorUpdateListener create(TruckHomeHolder holder) {
    return new TruckCollapseListener(holder);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    holder.scrollTimeLayOut(animation);
  }
}
