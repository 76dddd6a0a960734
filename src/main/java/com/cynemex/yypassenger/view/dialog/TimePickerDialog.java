/*
 * Labels are built at each show with TimeFormatter; the slot containing initialMs, if in range,
 * starts checked.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.cynemex.utils.TimeFormatter;

/**
 * Picks a future depart time from 10-minute slots over the next three days; the listener gets
 * the slot's epoch ms.
 */
public class TimePickerDialog {
    /**
     * 600,000 ms per slot; 3 × 24 × 6 = 432 slots.
     */
    static final long SLOT = 10 * 60 * 1000L;
    static final int SLOTS = 3 * 24 * 6;

    private final Context context;
    private final String title;
    private final long initialMs;
    private final CountdownListener listener;

    public TimePickerDialog(Context context, String title, long initialMs, CountdownListener listener) {
        this.context = context;
        this.title = title;
        this.initialMs = initialMs;
        this.listener = listener;
    }

    public void show() {
        // first slot: the next 10-minute mark from now
        long first = (System.currentTimeMillis() / SLOT + 1) * SLOT;
        String[] labels = new String[SLOTS];
        for (int i = 0; i < SLOTS; i++) {
            labels[i] = TimeFormatter.format(first + i * SLOT);
        }
        // Slot index of initialMs, e.g. first 10:10 and initialMs 10:35 give 2; earlier times or
        // ones past the last slot leave nothing checked, as the guard below maps them to -1.
        long checked = (initialMs - first) / SLOT;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, initialMs >= first && checked < SLOTS ? (int) checked : -1,
                        (dialog, which) -> {
                            dialog.dismiss();
                            // Uses the first captured at show, so the reported time matches the
                            // label even if the dialog stays open past the next mark.
                            listener.onTick(first + which * SLOT);
                        })
                .show();
    }

    public void showDialog() {
        show();
    }

    public interface CountdownListener {
        void onTick(long ms);
    }
}
