package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.view.dialog.OptionPickerDialog;

/**
 * Routes the picked option to the move-out floor; the sibling forwarder handles move-in.
 */
final class MoveConfirmDialogCallback implements OptionPickerDialog.Callback {

    private final MoveConfirmHolder holder;

    private MoveConfirmDialogCallback(MoveConfirmHolder holder) {
        this.holder = holder;
    }

    public static OptionPickerDialog.Callback create(MoveConfirmHolder holder) {
        return new MoveConfirmDialogCallback(holder);
    }

    @Override
    public void onResult(int i, String s) {
        // The index and text come together from the picker and are passed on unchanged.
        holder.setMoveOutFloor(i, s);
    }
}
