/*
 * Stateless shared Action1 that casts each value to Throwable and passes it to com.a.a.a_2.c.
 */
package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action1;

final class RiderErrorLogger implements Action1{
  private static final RiderErrorLogger instance = new RiderErrorLogger();

  private RiderErrorLogger() {
  }

  public static Action1 instance() {
    return instance;
  }

  @Override
  public void call(Object o) {
    com.a.a.a_2.c((Throwable) o);
  }
}
