package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Passes every error to presenter.onEstimateError. A non-Throwable value fails the cast with
 * ClassCastException.
 */
final class RiderEstimateErrorConsumer implements Action1{
  private final RiderHomePresenter presenter;

  private RiderEstimateErrorConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Returned as a raw Action1, so it fits a typed error slot; the value is only checked at run
   * time by the cast.
   */
  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderEstimateErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onEstimateError((Throwable) o);
  }
}
