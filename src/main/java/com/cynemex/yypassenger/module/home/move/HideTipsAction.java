package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

/**
 * Adapter that lets a stream completion or action slot call hideTips on the presenter.
 */
final class HideTipsAction implements Action0 {
  private final MovePresenter holder;

  private HideTipsAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action0 create(MovePresenter holder) {
    return new HideTipsAction(holder);
  }

  @Override public void call() {
    holder.hideTips();
  }
}
