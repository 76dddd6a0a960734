/*
 * Error callback that forwards the Throwable from an Rx stream to MovePresenter.onRouteFailed,
 * paired with the presenter fixed at creation.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class ForwardRouteErrorToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardRouteErrorToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardRouteErrorToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.onRouteFailed(presenter, (Throwable) value);
  }
}
