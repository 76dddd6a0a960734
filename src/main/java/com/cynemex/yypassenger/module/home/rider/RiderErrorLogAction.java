package com.cynemex.yypassenger.module.home.rider;

/**
 * Sends errors to presenter.onLocationStopped. A non-Throwable value fails the cast.
 */
final class RiderErrorLogAction implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderErrorLogAction(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderErrorLogAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLocationStopped((Throwable) o);
  }
}
