package com.cynemex.yypassenger.module.home.move;

/**
 * Error callback that hands the emitted Throwable to the presenter's onPriceFailed.
 */
final class ForwardPriceErrorToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardPriceErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardPriceErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onPriceFailed(holder, (Throwable) value);
  }
}
