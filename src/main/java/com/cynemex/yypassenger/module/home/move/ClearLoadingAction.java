package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

/**
 * Adapter that lets a stream completion or action slot call clearLoading on the presenter.
 */
final class ClearLoadingAction implements Action0 {
  private final MovePresenter holder;

  private ClearLoadingAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action0 create(MovePresenter holder) {
    return new ClearLoadingAction(holder);
  }

  @Override public void call() {
    holder.clearLoading();
  }
}
