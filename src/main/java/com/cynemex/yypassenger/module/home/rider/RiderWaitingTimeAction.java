/*
 * Action1 that passes each value, cast to Long, to the waiting holder's updateTime; a value of
 * another type throws ClassCastException.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

final class RiderWaitingTimeAction implements Action1{
  private final RiderWaitingHolder holder;

  private RiderWaitingTimeAction(RiderWaitingHolder holder) {
    this.holder = holder;
  }

  public static Action1 create(RiderWaitingHolder holder) {
    return new RiderWaitingTimeAction(holder);
  }

  @Override
  public void call(Object o) {
    holder.updateTime((Long) o);
  }
}
