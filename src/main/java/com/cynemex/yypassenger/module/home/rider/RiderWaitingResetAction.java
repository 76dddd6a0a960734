/*
 * Action0 tied to one waiting holder; each call runs holder.reset and takes no input.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

final class RiderWaitingResetAction implements Action0{
  private final RiderWaitingHolder holder;

  private RiderWaitingResetAction(RiderWaitingHolder holder) {
    this.holder = holder;
  }

  public static Action0 create(RiderWaitingHolder holder) {
    return new RiderWaitingResetAction(holder);
  }

  @Override
  public void call() {
    holder.reset();
  }
}
