package com.cynemex.yypassenger.module.home.rider;

/**
 * Passes every error to presenter.onEstimateError. A non-Throwable value fails the cast with
 * ClassCastException.
 */
final class RiderEstimateErrorConsumer implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderEstimateErrorConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderEstimateErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onEstimateError((Throwable) o);
  }
}
