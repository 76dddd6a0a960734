/*
 * ItemView callback that passes each received item to showItem on the MoveWaitingHolder captured
 * at create; each instance is bound to one holder.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.view.dialog.ItemView;
import com.cynemex.view.dialog.ItemView.Callback;

final class ForwardWaitingToHolder implements Callback {
  private final MoveWaitingHolder holder;

  private ForwardWaitingToHolder(MoveWaitingHolder holder) {
    this.holder = holder;
  }

  public static Callback create(MoveWaitingHolder holder) {
    return new ForwardWaitingToHolder(holder);
  }

  @Override public void accept(ItemView item) {
    holder.showItem(item);
  }
}
