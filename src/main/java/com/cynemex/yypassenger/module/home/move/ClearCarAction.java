/*
 * Adapts MovePresenter.clearCar to an Rx Action0; each instance stays bound to the presenter
 * passed to create.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class ClearCarAction implements Action0 {
  private final MovePresenter presenter;

  private ClearCarAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MovePresenter presenter) {
    return new ClearCarAction(presenter);
  }

  @Override public void call() {
    presenter.clearCar();
  }
}
