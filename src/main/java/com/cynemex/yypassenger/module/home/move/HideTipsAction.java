/*
 * Exposes MovePresenter.hideTips as an Action0, keeping a final reference to the presenter
 * supplied to create.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class HideTipsAction implements Action0 {
  private final MovePresenter presenter;

  private HideTipsAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MovePresenter presenter) {
    return new HideTipsAction(presenter);
  }

  @Override public void call() {
    presenter.hideTips();
  }
}
