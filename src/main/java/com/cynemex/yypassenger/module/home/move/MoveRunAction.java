/*
 * No-argument Rx action that calls resetView on the held presenter each time it runs, one instance
 * per create call.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class MoveRunAction implements Action0 {
  private final MovePresenter presenter;

  private MoveRunAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call() {
    presenter.resetView();
  }

  public static Action0 create(MovePresenter presenter) {
    return new MoveRunAction(presenter);
  }
}
