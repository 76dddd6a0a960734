package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

/**
 * Error callback that hands the emitted Throwable to the presenter's onCarFailed.
 */
final class ForwardErrorToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onCarFailed(holder, (Throwable) value);
  }
}
