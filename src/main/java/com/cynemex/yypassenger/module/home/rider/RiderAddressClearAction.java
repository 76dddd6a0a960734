package com.cynemex.yypassenger.module.home.rider;

/**
 * Sends map-drag errors to presenter.onCancelError. The value must be a Throwable, or the cast throws.
 */
final class RiderAddressClearAction implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderAddressClearAction(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderAddressClearAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onCancelError((Throwable) o);
  }
}
