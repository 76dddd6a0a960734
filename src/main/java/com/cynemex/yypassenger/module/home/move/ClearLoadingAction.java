/*
 * Exposes MovePresenter.clearLoading as a no-argument Rx callback, keeping a reference to the
 * presenter passed to create for as long as the action lives.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class ClearLoadingAction implements Action0 {
  private final MovePresenter presenter;

  private ClearLoadingAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MovePresenter presenter) {
    return new ClearLoadingAction(presenter);
  }

  @Override public void call() {
    presenter.clearLoading();
  }
}
