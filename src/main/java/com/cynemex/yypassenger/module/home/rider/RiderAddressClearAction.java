package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

/**
 * Sends map-drag errors to presenter.clearSavedOrigin. The value must be a Throwable, or the cast throws.
 */
final class RiderAddressClearAction implements Action1{
  private final RiderHomePresenter presenter;

  private RiderAddressClearAction(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderAddressClearAction(presenter);
  }

  /**
   * Raw Action1, so the compiler accepts it on any stream; only a Throwable gets past this cast.
   */
  @Override
  public void call(Object o) {
    presenter.clearSavedOrigin((Throwable) o);
  }
}
