package com.cynemex.yypassenger.module.home.rider;

/**
 * Each call to a() resets the waiting holder. It holds only that holder.
 */
final class RiderWaitingResetAction implements f.c.a_2{
  private final RiderWaitingHolder holder;

  private RiderWaitingResetAction(RiderWaitingHolder holder) {
    this.holder = holder;
  }

  public static f.c.a_2 create(RiderWaitingHolder holder) {
    return new RiderWaitingResetAction(holder);
  }

  @Override
  public void a() {
    holder.reset();
  }
}
