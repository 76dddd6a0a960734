/*
 * Error callback that casts each emitted error to Throwable and forwards it to the held
 * presenter's onNoWordError, one instance per create.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class MoveThrowableAction implements Action1 {
  private final MovePresenter presenter;

  private MoveThrowableAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object error) {
    presenter.onNoWordError((Throwable) error);
  }

  public static Action1 create(MovePresenter presenter) {
    return new MoveThrowableAction(presenter);
  }
}
