/*
 * Rx callback bound to a presenter and a fixed position: each emitted value is cast to Long and
 * passed, with that position, to MovePresenter.setWaitTime.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class MoveLongAction implements Action1 {
  private final MovePresenter presenter;

  private final int position;

  private MoveLongAction(MovePresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  @Override public void call(Object value) {
    MovePresenter.setWaitTime(presenter, position, (Long) value);
  }

  public static Action1 create(MovePresenter presenter, int position) {
    return new MoveLongAction(presenter, position);
  }
}
