/*
 * An AlertDialog with a left negative and a right positive button whose clicks look up the current
 * listener field at click time, so listeners set after construction through the chainable setters
 * still take effect. A missing listener makes the click do nothing beyond AlertDialog's own
 * handling; close satisfies ItemView by dismissing.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

import com.cynemex.view.dialog.ItemView;

/**
 * Title, text and two buttons; each button hands the dialog to its callback.
 */
public class ConfirmDialog extends AlertDialog implements ItemView {
    private ItemView.Callback leftListener;
    private ItemView.Callback rightListener;

    public ConfirmDialog(Context context, String title, String content, String leftText, String rightText) {
        super(context);
        setTitle(title);
        setMessage(content);
        setButton(BUTTON_NEGATIVE, leftText, (d, which) -> call(leftListener));
        setButton(BUTTON_POSITIVE, rightText, (d, which) -> call(rightListener));
    }

    /**
     * Passes this dialog, not the framework's DialogInterface, so callbacks can use the ItemView
     * methods.
     */
    private void call(ItemView.Callback callback) {
        if (callback != null) {
            callback.accept(this);
        }
    }

    public ConfirmDialog setLeftListener(ItemView.Callback listener) {
        leftListener = listener;
        return this;
    }

    public ConfirmDialog setRightListener(ItemView.Callback listener) {
        rightListener = listener;
        return this;
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void setNegativeText(String text) {
        Button button = getButton(BUTTON_POSITIVE);
        if (button != null) {
            button.setText(text);
        }
    }
}
