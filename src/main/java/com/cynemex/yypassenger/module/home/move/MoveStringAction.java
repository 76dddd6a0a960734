/*
 * Rx callback that casts each emitted value to String and passes it, with the held presenter, to
 * MovePresenter.setTip.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class MoveStringAction implements Action1 {
  private final MovePresenter presenter;

  private MoveStringAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object value) {
    MovePresenter.setTip(presenter, (String) value);
  }

  public static Action1 create(MovePresenter presenter) {
    return new MoveStringAction(presenter);
  }
}
