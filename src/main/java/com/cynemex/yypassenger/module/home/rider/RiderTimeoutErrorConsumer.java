package com.cynemex.yypassenger.module.home.rider;

/**
 * Sends errors to presenter.onLocationTimeout. The value must be a Throwable, or the cast throws.
 */
final class RiderTimeoutErrorConsumer implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderTimeoutErrorConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderTimeoutErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLocationTimeout((Throwable) o);
  }
}
