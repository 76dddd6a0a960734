package com.cynemex.yypassenger.module.home.rider;

/**
 * Sends map-drag geocode errors to presenter.onGeocodeError. The value must be a Throwable, or the cast throws.
 */
final class RiderConfirmErrorConsumer implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderConfirmErrorConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderConfirmErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onGeocodeError((Throwable) o);
  }
}
