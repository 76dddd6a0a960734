package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.view.dialog.OptionPickerDialog.OptionListener;

/**
 * Option listener that forwards the picked position and its label to the confirm holder's
 * setCarType.
 */
final class ForwardStatusToConfirm implements OptionListener {
  private final MoveConfirmHolder holder;

  private ForwardStatusToConfirm(MoveConfirmHolder holder) {
    this.holder = holder;
  }

  public static OptionListener create(MoveConfirmHolder holder) {
    return new ForwardStatusToConfirm(holder);
  }

  @Override public void onOptionSelected(int position, String value) {
    holder.setCarType(position, value);
  }
}
