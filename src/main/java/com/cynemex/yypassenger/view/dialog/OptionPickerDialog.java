/*
 * Holds a title, labels and a preselected index, and builds a fresh AlertDialog on each show.
 * Tapping a row dismisses the dialog first and then reports the row index and its label from the
 * same list.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice list; a tap closes it and hands the index and label to the listener.
 */
public class OptionPickerDialog {
    private final Context context;
    private final String title;
    private final Listener listener;
    /**
     * Stored as given, without copying, so changes to the caller's list before show appear in the
     * dialog.
     */
    private List<String> options = new ArrayList<>();
    /**
     * -1 means no row starts checked; any other index is the row checked at first.
     */
    private int selected = -1;

    public OptionPickerDialog(Context context, String title, Listener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public OptionPickerDialog setOptions(List<String> options, int selected) {
        this.options = options;
        this.selected = selected;
        return this;
    }

    /**
     * Same as setOptions under another name.
     */
    public OptionPickerDialog setItems(List<String> options, int selected) {
        return setOptions(options, selected);
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(options.toArray(new String[0]), selected, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onSelected(which, options.get(which));
                })
                .show();
    }

    public interface Listener {
        void onSelected(int index, String label);
    }

    /** Listener under the move screen's names. */
    public interface Callback {
        void onResult(int index, String label);
    }

    public interface OptionListener {
        void onOptionSelected(int index, String label);
    }
}
