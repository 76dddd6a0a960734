/*
 * Adapts MovePresenter.clearTips to Action0 so it can be handed to an Rx operator; the presenter
 * reference is final and fixed at create.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action0;

final class ClearTipsAction implements Action0 {
  private final MovePresenter presenter;

  private ClearTipsAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(MovePresenter presenter) {
    return new ClearTipsAction(presenter);
  }

  @Override public void call() {
    presenter.clearTips();
  }
}
