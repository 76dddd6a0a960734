/*
 * Unlike the static-dispatch forwarders, calls the instance method onRegeocodeFailed directly on
 * the captured presenter, passing the stream's Throwable.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class ForwardRegeocodeErrorToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardRegeocodeErrorToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardRegeocodeErrorToHolder(presenter);
  }

  @Override public void call(Object value) {
    presenter.onRegeocodeFailed((Throwable) value);
  }
}
