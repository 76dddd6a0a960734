/*
 * ItemView callback that asks MoveWaitingHolder.removeItem to drop the given item from the holder
 * captured at create; the holder reference never changes after construction.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.view.dialog.ItemView;
import com.cynemex.view.dialog.ItemView.Callback;

final class ForwardRemovalToWaitingHolder implements Callback {
  private final MoveWaitingHolder holder;

  private ForwardRemovalToWaitingHolder(MoveWaitingHolder holder) {
    this.holder = holder;
  }

  public static Callback create(MoveWaitingHolder holder) {
    return new ForwardRemovalToWaitingHolder(holder);
  }

  @Override public void accept(ItemView item) {
    MoveWaitingHolder.removeItem(holder, item);
  }
}
