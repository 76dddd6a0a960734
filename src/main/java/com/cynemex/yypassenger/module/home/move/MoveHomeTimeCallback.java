/*
 * Adapts TimePickerDialog's CountdownListener to MoveHomeHolder: each value passed to onTick goes
 * unchanged to the holder's onBookingTimePicked.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

final class MoveHomeTimeCallback implements TimePickerDialog.CountdownListener {

    private final MoveHomeHolder holder;

    private MoveHomeTimeCallback(MoveHomeHolder holder) {
        this.holder = holder;
    }

    public static TimePickerDialog.CountdownListener create(MoveHomeHolder holder) {
        return new MoveHomeTimeCallback(holder);
    }

    @Override
    public void onTick(long msec) {
        holder.onBookingTimePicked(msec);
    }
}
