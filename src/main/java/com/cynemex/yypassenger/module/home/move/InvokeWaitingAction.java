package com.cynemex.yypassenger.module.home.move;

import com.cynemex.view.dialog.ItemView;
import com.cynemex.view.dialog.ItemView.Callback;

/**
 * Stateless callback, shared as one instance, that releases every item it is given.
 */
final class InvokeWaitingAction implements Callback {
  private static final InvokeWaitingAction INSTANCE = new InvokeWaitingAction();

  private InvokeWaitingAction() {
  }

  public static Callback getInstance() {
    return INSTANCE;
  }

  @Override public void accept(ItemView item) {
    item.dismiss();
  }
}
