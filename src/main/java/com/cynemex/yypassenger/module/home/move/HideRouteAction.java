package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

/**
 * Adapter that lets a stream completion or action slot call hideRoute on the presenter.
 */
final class HideRouteAction implements Action0 {
  private final MovePresenter holder;

  private HideRouteAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action0 create(MovePresenter holder) {
    return new HideRouteAction(holder);
  }

  @Override public void call() {
    holder.hideRoute();
  }
}
