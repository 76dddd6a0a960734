/*
 * Holds one MoveConfirmHolder fixed at creation. onResult passes the picker's int and string
 * arguments unchanged, in the same order, to setMoveOutFloor and does nothing else.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.view.dialog.OptionPickerDialog;

/**
 * Routes the picked option to the move-out floor; MoveInFloorCallback handles move-in.
 */
final class MoveOutFloorCallback implements OptionPickerDialog.Callback {

    private final MoveConfirmHolder holder;

    private MoveOutFloorCallback(MoveConfirmHolder holder) {
        this.holder = holder;
    }

    public static OptionPickerDialog.Callback create(MoveConfirmHolder holder) {
        return new MoveOutFloorCallback(holder);
    }

    @Override
    public void onResult(int i, String s) {
        holder.setMoveOutFloor(i, s);
    }
}
