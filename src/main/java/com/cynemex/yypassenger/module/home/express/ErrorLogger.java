/*
 * Stateless singleton error callback that casts each received value to Throwable and passes it to
 * a_2.c.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
  private static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {
  }

  public static Action1 get() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    com.a.a.a_2.c((Throwable) error);
  }
}
