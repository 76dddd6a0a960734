package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

/**
 * Adapter that lets a stream completion or action slot call hideLoading on the presenter.
 */
final class HideLoadingAction implements Action0 {
  private final MovePresenter holder;

  private HideLoadingAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action0 create(MovePresenter holder) {
    return new HideLoadingAction(holder);
  }

  @Override public void call() {
    holder.hideLoading();
  }
}
