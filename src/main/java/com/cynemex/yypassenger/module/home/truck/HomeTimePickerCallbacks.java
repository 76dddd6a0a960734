package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.view.dialog.TimePickerDialog;


/**
 * The time picked on the home panel goes to the holder's booking time.
 */
final class HomeTimePickerCallbacks implements TimePickerDialog.CountdownListener {
  private final TruckHomeHolder holder;

  private HomeTimePickerCallbacks(TruckHomeHolder holder) {
    this.holder = holder;
  }

  public static TimePickerDialog.CountdownListener create(TruckHomeHolder holder) {
    return new HomeTimePickerCallbacks(holder);
  }

  @Override
  public void onTick(long time) {
    // Each tick replaces the home holder's booking time; the confirm panel has its own listener
    // for this.
    holder.setBookingTime(time);
  }
}
