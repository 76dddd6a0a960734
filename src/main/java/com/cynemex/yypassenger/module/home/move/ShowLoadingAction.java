package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

/**
 * Adapter that lets a stream subscription or action slot call showLoading on the presenter.
 */
final class ShowLoadingAction implements Action0 {
  private final MovePresenter holder;

  private ShowLoadingAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action0 create(MovePresenter holder) {
    return new ShowLoadingAction(holder);
  }

  @Override public void call() {
    holder.showLoading();
  }
}
