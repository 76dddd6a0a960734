/*
 * Receives countdown ticks from the time picker dialog and passes each tick's millisecond value to
 * the holder's updateBookingTime; it keeps no state beyond the holder.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.view.dialog.TimePickerDialog;


final class HolderLongCallback implements TimePickerDialog.CountdownListener {
  private final RiderHomeHolder holder;

  private HolderLongCallback(RiderHomeHolder holder) {
    this.holder = holder;
  }

  public static TimePickerDialog.CountdownListener create(RiderHomeHolder holder) {
    return new HolderLongCallback(holder);
  }

  @Override
  public void onTick(long ms) {
    holder.updateBookingTime(ms);
  }
}
