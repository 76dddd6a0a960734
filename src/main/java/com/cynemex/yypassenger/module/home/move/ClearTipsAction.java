package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

/**
 * Adapter that lets a stream completion or action slot call clearTips on the presenter.
 */
final class ClearTipsAction implements Action0 {
  private final MovePresenter holder;

  private ClearTipsAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action0 create(MovePresenter holder) {
    return new ClearTipsAction(holder);
  }

  @Override public void call() {
    holder.clearTips();
  }
}
