/*
 * Relays a picked option from the picker dialog to MoveConfirmHolder.setCarType, passing both the
 * index and the string value unchanged, so the holder receives exactly what the dialog reported.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.view.dialog.OptionPickerDialog.OptionListener;

final class ForwardCarTypeToConfirm implements OptionListener {
  private final MoveConfirmHolder holder;

  private ForwardCarTypeToConfirm(MoveConfirmHolder holder) {
    this.holder = holder;
  }

  public static OptionListener create(MoveConfirmHolder holder) {
    return new ForwardCarTypeToConfirm(holder);
  }

  @Override public void onOptionSelected(int position, String value) {
    holder.setCarType(position, value);
  }
}
