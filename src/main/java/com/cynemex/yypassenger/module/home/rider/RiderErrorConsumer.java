package com.cynemex.yypassenger.module.home.rider;

/**
 * Passes every error to presenter.handleOrderError. A non-Throwable value fails the cast with
 * ClassCastException.
 */
final class RiderErrorConsumer implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderErrorConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onEstimateError((Throwable) o);
  }
}
