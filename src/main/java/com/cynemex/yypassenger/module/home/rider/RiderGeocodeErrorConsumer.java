package com.cynemex.yypassenger.module.home.rider;

/**
 * Sends map-drag geocode errors to presenter.onGeocodeError. The value must be a Throwable, or the cast throws.
 */
final class RiderGeocodeErrorConsumer implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderGeocodeErrorConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderGeocodeErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onGeocodeError((Throwable) o);
  }
}
