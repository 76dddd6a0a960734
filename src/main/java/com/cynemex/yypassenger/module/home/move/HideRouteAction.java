/*
 * Runs hideRoute on the presenter captured at create whenever RxJava invokes this no-argument
 * action; each instance is bound to one presenter.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class HideRouteAction implements Action0 {
  private final MovePresenter presenter;

  private HideRouteAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MovePresenter presenter) {
    return new HideRouteAction(presenter);
  }

  @Override public void call() {
    presenter.hideRoute();
  }
}
