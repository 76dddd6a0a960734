/*
 * Bridges the time picker dialog's countdown callback to ExpressBookingHolder, forwarding each
 * tick's time to the holder's updateTime.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.view.dialog.TimePickerDialog;


final class ExpressBookingTimeListener implements TimePickerDialog.CountdownListener {
    private final ExpressBookingHolder holder;

    private ExpressBookingTimeListener(ExpressBookingHolder expressBookingHolder) {
        this.holder = expressBookingHolder;
    }

    public static TimePickerDialog.CountdownListener create(ExpressBookingHolder expressBookingHolder) {
        return new ExpressBookingTimeListener(expressBookingHolder);
    }

    @Override
    public void onTick(long time) {
        // No conversion happens here; whatever unit the dialog reports in time reaches the holder
        // unchanged.
        this.holder.updateTime(time);
    }
}
