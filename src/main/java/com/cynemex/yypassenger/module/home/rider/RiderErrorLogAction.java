/*
 * Action1 that hands each Throwable to presenter.onLocationStopped; a non-Throwable value fails
 * the cast with ClassCastException.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

final class RiderErrorLogAction implements Action1{
  private final RiderHomePresenter presenter;

  private RiderErrorLogAction(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderErrorLogAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLocationStopped((Throwable) o);
  }
}
