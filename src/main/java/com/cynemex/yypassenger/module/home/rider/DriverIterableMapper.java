package com.cynemex.yypassenger.module.home.rider;

import java.util.List;

/**
 * Holds no state, so one instance is shared. It hands a raw List to asIterable.
 */
final class DriverIterableMapper implements f.c.e_2{
  private static final DriverIterableMapper instance = new DriverIterableMapper();

  private DriverIterableMapper() {
  }

  public static f.c.e_2 instance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return RiderHomePresenter.asIterable((List) o);
  }
}
