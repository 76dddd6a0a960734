package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

/**
 * Error callback that hands the emitted Throwable to the presenter's onPriceFailed.
 */
final class ForwardPriceErrorToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardPriceErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardPriceErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onPriceFailed(holder, (Throwable) value);
  }
}
