/*
 * Shared, stateless click listener that dismisses the clicked ItemView; it keeps no references, so
 * one instance can serve every item.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.view.dialog.ItemView;

final class RiderViewDismissAction implements ItemView.OnClickListener{
  private static final RiderViewDismissAction instance = new RiderViewDismissAction();

  private RiderViewDismissAction() {
  }

  public static ItemView.OnClickListener instance() {
    return instance;
  }

  @Override
  public void onClick(ItemView item) {
    item.dismiss();
  }
}
