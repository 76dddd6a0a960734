package com.cynemex.yypassenger.view.dialog;

import android.content.Context;

/**
 * The time picker under the name whose listener method is onTimeSet.
 */
public class BookingTimeDialog extends TimePickerDialog {

    public BookingTimeDialog(Context context, String title, long initialMs, CountdownListener listener) {
        // The listener must not be null: the method reference throws at construction if it is.
        super(context, title, initialMs, listener::onTimeSet);
    }

    public interface CountdownListener {
        void onTimeSet(long millis);
    }
}
