/*
 * Action1 that passes each Throwable to presenter.onLocationTimeout; a value that is not a
 * Throwable fails the cast with ClassCastException.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

final class RiderTimeoutErrorConsumer implements Action1{
  private final RiderHomePresenter presenter;

  private RiderTimeoutErrorConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderTimeoutErrorConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLocationTimeout((Throwable) o);
  }
}
