package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

/**
 * Error callback that hands the emitted Throwable to the presenter's onEstimateFailed for the
 * estimate request.
 */
final class ForwardEstimateErrorToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardEstimateErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardEstimateErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onEstimateFailed(holder, (Throwable) value);
  }
}
