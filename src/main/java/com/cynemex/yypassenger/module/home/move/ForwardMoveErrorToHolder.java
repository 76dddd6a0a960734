package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

/**
 * Error callback that hands the emitted Throwable to the presenter's onMoveFailed.
 */
final class ForwardMoveErrorToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardMoveErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardMoveErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onMoveFailed(holder, (Throwable) value);
  }
}
