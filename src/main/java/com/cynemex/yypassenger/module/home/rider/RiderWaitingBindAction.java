/*
 * Click listener that hands each clicked ItemView to the waiting holder's bindItem; it stores only
 * the holder passed to create.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.view.dialog.ItemView;

final class RiderWaitingBindAction implements ItemView.OnClickListener{
  private final RiderWaitingHolder holder;

  private RiderWaitingBindAction(RiderWaitingHolder holder) {
    this.holder = holder;
  }

  public static ItemView.OnClickListener create(RiderWaitingHolder holder) {
    return new RiderWaitingBindAction(holder);
  }

  @Override
  public void onClick(ItemView item) {
    holder.bindItem(item);
  }
}
