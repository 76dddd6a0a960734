/*
 * Animation update listener that forwards each ValueAnimator frame, together with the holder
 * captured at creation, to the static ExpressBookingHolder.onAnimatorUpdate.
 */
package com.cynemex.yypassenger.module.home.express;

import android.animation.ValueAnimator;

final class BookingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final ExpressBookingHolder holder;

  private BookingAnimatorListener(ExpressBookingHolder holder) {
    this.holder = holder;
  }

  public static ValueAnimator.AnimatorUpdateListener create(ExpressBookingHolder holder) {
    return new BookingAnimatorListener(holder);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The target is static, so the holder has to be passed in explicitly.
    ExpressBookingHolder.onAnimatorUpdate(holder, animator);
  }
}
