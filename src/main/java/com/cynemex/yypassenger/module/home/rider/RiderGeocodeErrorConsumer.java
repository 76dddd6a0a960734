package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Sends map-drag geocode errors to presenter.onGeocodeError. The value must be a Throwable, or the cast throws.
 */
final class RiderGeocodeErrorConsumer implements Action1{
  private final RiderHomePresenter presenter;

  private RiderGeocodeErrorConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The raw type lets it sit in any error slot; the element type is checked only at run time, by
   * the cast.
   */
  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderGeocodeErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onGeocodeError((Throwable) o);
  }
}
