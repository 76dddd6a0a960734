/*
 * Forwards each countdown tick from a TimePickerDialog to the confirm holder's updateBookingTime,
 * passing the tick's time unchanged; it keeps only the holder given to create.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

final class RiderConfirmTimeAction implements TimePickerDialog.CountdownListener{
  private final RiderConfirmHolder holder;

  private RiderConfirmTimeAction(RiderConfirmHolder holder) {
    this.holder = holder;
  }

  public static TimePickerDialog.CountdownListener create(RiderConfirmHolder holder) {
    return new RiderConfirmTimeAction(holder);
  }

  @Override
  public void onTick(long time) {
    holder.updateBookingTime(time);
  }
}
