/*
 * Routes an Rx error to MovePresenter.onEstimateFailed, pairing it with the presenter stored at
 * creation; each instance is bound to one presenter through create.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class ForwardEstimateErrorToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardEstimateErrorToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardEstimateErrorToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.onEstimateFailed(presenter, (Throwable) value);
  }
}
