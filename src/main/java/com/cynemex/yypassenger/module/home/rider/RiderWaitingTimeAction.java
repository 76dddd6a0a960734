package com.cynemex.yypassenger.module.home.rider;

/**
 * Passes each value to holder.updateTime. The value must be a Long, or the cast throws.
 */
final class RiderWaitingTimeAction implements f.c.b_2{
  private final RiderWaitingHolder holder;

  private RiderWaitingTimeAction(RiderWaitingHolder holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(RiderWaitingHolder holder) {
    return new RiderWaitingTimeAction(holder);
  }

  @Override
  public void call(Object o) {
    holder.updateTime((Long) o);
  }
}
