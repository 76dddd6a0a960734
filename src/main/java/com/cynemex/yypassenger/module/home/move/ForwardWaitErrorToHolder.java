package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

/**
 * Error callback that hands the emitted Throwable to the presenter's onWaitFailed.
 */
final class ForwardWaitErrorToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardWaitErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardWaitErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onWaitFailed(holder, (Throwable) value);
  }
}
