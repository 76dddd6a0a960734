package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

/**
 * Error callback that hands the emitted Throwable to the presenter's onRouteFailed.
 */
final class ForwardRouteErrorToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardRouteErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardRouteErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onRouteFailed(holder, (Throwable) value);
  }
}
