package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

/**
 * The time picked on the confirm panel goes to the holder's booking time.
 */
final class ConfirmTimePickerCallbacks implements TimePickerDialog.CountdownListener {
    private final TruckConfirmHolder holder;

    private ConfirmTimePickerCallbacks(TruckConfirmHolder holder) {
        this.holder = holder;
    }

    public static TimePickerDialog.CountdownListener create(TruckConfirmHolder holder) {
        return new ConfirmTimePickerCallbacks(holder);
    }

    @Override
    public void onTick(long time) {
        // Each tick overwrites the holder's booking time, so the holder keeps the value from the
        // latest tick.
        holder.setBookingTime(time);
    }
}
