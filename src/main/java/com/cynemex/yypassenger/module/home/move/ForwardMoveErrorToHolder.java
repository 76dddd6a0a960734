/*
 * Error callback that casts the stream's Throwable and forwards it to MovePresenter.onMoveFailed
 * for the presenter it was created with.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class ForwardMoveErrorToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardMoveErrorToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardMoveErrorToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.onMoveFailed(presenter, (Throwable) value);
  }
}
