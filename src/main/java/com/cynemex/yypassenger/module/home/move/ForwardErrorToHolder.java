/*
 * Error callback that casts the Throwable from an Rx stream and reports it through
 * MovePresenter.onCarFailed for the presenter captured at create.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class ForwardErrorToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardErrorToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardErrorToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.onCarFailed(presenter, (Throwable) value);
  }
}
