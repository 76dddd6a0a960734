/*
 * Bridges the time picker countdown to ExpressRentHolder, forwarding each tick's time to
 * updateTime on the holder given to create.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.view.dialog.TimePickerDialog;


final class ExpressRentTimeListener implements TimePickerDialog.CountdownListener {
    private final ExpressRentHolder holder;

    private ExpressRentTimeListener(ExpressRentHolder expressRentHolder) {
        this.holder = expressRentHolder;
    }

    public static TimePickerDialog.CountdownListener create(ExpressRentHolder expressRentHolder) {
        return new ExpressRentTimeListener(expressRentHolder);
    }

    @Override
    public void onTick(long time) {
        // The time passes through unchanged; the holder interprets its unit.
        this.holder.updateTime(time);
    }
}
