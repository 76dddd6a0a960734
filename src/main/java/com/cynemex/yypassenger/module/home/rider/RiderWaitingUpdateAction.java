/*
 * Click listener that hands each clicked ItemView to the waiting holder's updateItem; one instance
 * is tied to the single holder given to create.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.view.dialog.ItemView;

final class RiderWaitingUpdateAction implements ItemView.OnClickListener{
  private final RiderWaitingHolder holder;

  private RiderWaitingUpdateAction(RiderWaitingHolder holder) {
    this.holder = holder;
  }

  public static ItemView.OnClickListener create(RiderWaitingHolder holder) {
    return new RiderWaitingUpdateAction(holder);
  }

  @Override
  public void onClick(ItemView item) {
    holder.updateItem(item);
  }
}
