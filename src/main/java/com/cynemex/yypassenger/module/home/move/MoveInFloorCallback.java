/*
 * Adapts OptionPickerDialog.Callback to MoveConfirmHolder by passing the picker's int and string
 * results unchanged to setMoveInFloor; MoveOutFloorCallback does the same for the move-out floor.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.view.dialog.OptionPickerDialog;

final class MoveInFloorCallback implements OptionPickerDialog.Callback {

    private final MoveConfirmHolder holder;

    private MoveInFloorCallback(MoveConfirmHolder holder) {
        this.holder = holder;
    }

    public static OptionPickerDialog.Callback create(MoveConfirmHolder holder) {
        return new MoveInFloorCallback(holder);
    }

    @Override
    public void onResult(int i, String s) {
        holder.setMoveInFloor(i, s);
    }
}
