/*
 * Error callback that casts each error to Throwable and hands it to com.a.a.a_2.c; create returns
 * one shared instance.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class MoveErrorLogAction implements Action1 {
  private static final MoveErrorLogAction INSTANCE = new MoveErrorLogAction();

  private MoveErrorLogAction() {
  }

  @Override public void call(Object error) {
    com.a.a.a_2.c((Throwable) error);
  }

  public static Action1 create() {
    return INSTANCE;
  }
}
