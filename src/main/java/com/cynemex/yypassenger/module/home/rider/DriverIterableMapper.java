/*
 * Raw-typed, stateless Func1 shared as one instance; it casts its input to List and passes it to
 * RiderHomePresenter.asIterable, so any non-List input throws ClassCastException.
 */
package com.cynemex.yypassenger.module.home.rider;

import java.util.List;
import rx.functions.Func1;

final class DriverIterableMapper implements Func1{
  private static final DriverIterableMapper instance = new DriverIterableMapper();

  private DriverIterableMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return RiderHomePresenter.asIterable((List) o);
  }
}
