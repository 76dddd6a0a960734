package com.cynemex.yypassenger.module.home.rider;

/**
 * Sends errors to presenter.onLocationCancel. The value must be a Throwable, or the cast throws.
 */
final class RiderErrorHandlerAction implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderErrorHandlerAction(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderErrorHandlerAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLocationCancel((Throwable) o);
  }
}
