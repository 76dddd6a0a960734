/*
 * A null title is skipped so the dialog shows no title. On a click the listener, if set, gets the
 * dialog first and dismiss runs after it, so the listener still sees it open.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A message with one button; the button calls the listener, then closes the dialog.
 */
public class MessageDialog extends AlertDialog {
    private ConfirmListener confirmListener;

    public MessageDialog(Activity activity, String title, String message, String buttonText) {
        super(activity);
        if (title != null) {
            setTitle(title);
        }
        setMessage(message);
        setButton(BUTTON_POSITIVE, buttonText, (d, which) -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            }
            dismiss();
        });
    }

    /**
     * Returns this so it can chain from the constructor.
     */
    public MessageDialog setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirm(MessageDialog dialog);
    }
}
