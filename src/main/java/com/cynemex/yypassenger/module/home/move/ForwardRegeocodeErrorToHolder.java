package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

/**
 * Error callback that hands the emitted Throwable to the presenter's onRegeocodeFailed instance
 * method.
 */
final class ForwardRegeocodeErrorToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardRegeocodeErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardRegeocodeErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    holder.onRegeocodeFailed((Throwable) value);
  }
}
