package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

/**
 * Adapter that lets a stream completion or action slot call clearCar on the presenter.
 */
final class ClearCarAction implements Action0 {
  private final MovePresenter holder;

  private ClearCarAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action0 create(MovePresenter holder) {
    return new ClearCarAction(holder);
  }

  @Override public void call() {
    holder.clearCar();
  }
}
