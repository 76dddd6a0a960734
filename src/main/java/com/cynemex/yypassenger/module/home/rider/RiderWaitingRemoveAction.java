/*
 * Click listener that hands each clicked ItemView to the waiting holder's removeItem; one instance
 * is tied to the single holder given to create.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.view.dialog.ItemView;

final class RiderWaitingRemoveAction implements ItemView.OnClickListener{
  private final RiderWaitingHolder holder;

  private RiderWaitingRemoveAction(RiderWaitingHolder holder) {
    this.holder = holder;
  }

  public static ItemView.OnClickListener create(RiderWaitingHolder holder) {
    return new RiderWaitingRemoveAction(holder);
  }

  @Override
  public void onClick(ItemView item) {
    holder.removeItem(item);
  }
}
