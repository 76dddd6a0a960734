package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.view.dialog.TimePickerDialog;


/**
 * Forwards every countdown tick from the time picker dialog to the holder, which renders the
 * remaining booking time.
 */
final class TruckCountdownListener implements TimePickerDialog.CountdownListener {
  private final TruckHomeHolder holder;

  private TruckCountdownListener(TruckHomeHolder holder) {
    this.holder = holder;
  }

  public static TimePickerDialog.CountdownListener create(TruckHomeHolder holder) {
    return new TruckCountdownListener(holder);
  }

  @Override
  public void onTick(long time) {
    holder.setBookingTime(time);
  }
}
