/*
 * Adapts MovePresenter.hideLoading to an Rx Action0 so a stream step can call it, with no
 * arguments, on the captured presenter.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {
  private final MovePresenter presenter;

  private HideLoadingAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MovePresenter presenter) {
    return new HideLoadingAction(presenter);
  }

  @Override public void call() {
    presenter.hideLoading();
  }
}
