/*
 * Error callback for an Rx subscription: casts each emitted error to Throwable and passes it to
 * the held presenter's onWaitFailed.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class MoveErrorAction implements Action1 {
  private final MovePresenter presenter;

  private MoveErrorAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object error) {
    presenter.onWaitFailed((Throwable) error);
  }

  public static Action1 create(MovePresenter presenter) {
    return new MoveErrorAction(presenter);
  }
}
