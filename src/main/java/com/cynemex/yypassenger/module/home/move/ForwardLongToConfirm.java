/*
 * Bridges the booking-time dialog's countdown listener to MoveConfirmHolder.applyBookingTime,
 * handing over the chosen time in milliseconds along with the holder captured at create.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.view.dialog.BookingTimeDialog.CountdownListener;

final class ForwardLongToConfirm implements CountdownListener {
  private final MoveConfirmHolder holder;

  private ForwardLongToConfirm(MoveConfirmHolder holder) {
    this.holder = holder;
  }

  public static CountdownListener create(MoveConfirmHolder holder) {
    return new ForwardLongToConfirm(holder);
  }

  @Override public void onTimeSet(long millis) {
    MoveConfirmHolder.applyBookingTime(holder, millis);
  }
}
