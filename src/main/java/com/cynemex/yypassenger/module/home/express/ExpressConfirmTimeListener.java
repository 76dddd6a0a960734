/*
 * Bridges the time picker dialog's countdown callback to ExpressConfirmHolder, passing each tick's
 * time straight to updateTime on the holder given to create.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.view.dialog.TimePickerDialog;


final class ExpressConfirmTimeListener implements TimePickerDialog.CountdownListener {
    private final ExpressConfirmHolder holder;

    private ExpressConfirmTimeListener(ExpressConfirmHolder expressConfirmHolder) {
        this.holder = expressConfirmHolder;
    }

    public static TimePickerDialog.CountdownListener create(ExpressConfirmHolder expressConfirmHolder) {
        return new ExpressConfirmTimeListener(expressConfirmHolder);
    }

    @Override
    public void onTick(long time) {
        // The time value is forwarded as received; any unit conversion is left to the holder.
        this.holder.updateTime(time);
    }
}
