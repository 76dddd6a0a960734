package com.cynemex.yypassenger.module.home.move;

/**
 * Error callback that hands the emitted Throwable to the presenter's onEstimateFailed for the
 * estimate request.
 */
final class ForwardEstimateErrorToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardEstimateErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardEstimateErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onEstimateFailed(holder, (Throwable) value);
  }
}
