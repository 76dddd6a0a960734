/*
 * Wraps MovePresenter.showLoading as a no-argument Rx callback bound to the presenter given to
 * create.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {
  private final MovePresenter presenter;

  private ShowLoadingAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MovePresenter presenter) {
    return new ShowLoadingAction(presenter);
  }

  @Override public void call() {
    presenter.showLoading();
  }
}
