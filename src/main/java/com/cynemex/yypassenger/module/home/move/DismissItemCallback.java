/*
 * ItemView callback that dismisses whatever item it receives; it keeps no state, so getInstance
 * always returns the same single instance.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.view.dialog.ItemView;
import com.cynemex.view.dialog.ItemView.Callback;

final class DismissItemCallback implements Callback {
  private static final DismissItemCallback INSTANCE = new DismissItemCallback();

  private DismissItemCallback() {
  }

  public static Callback getInstance() {
    return INSTANCE;
  }

  @Override public void accept(ItemView item) {
    item.dismiss();
  }
}
