/*
 * Action1 for error streams: each Throwable goes to presenter.onLocationCancel, and a value of
 * another type throws ClassCastException at the cast.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

final class RiderErrorHandlerAction implements Action1{
  private final RiderHomePresenter presenter;

  private RiderErrorHandlerAction(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderErrorHandlerAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLocationCancel((Throwable) o);
  }
}
