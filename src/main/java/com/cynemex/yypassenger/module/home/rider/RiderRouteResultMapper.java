/*
 * Stateless shared Func1 that maps each DriveRouteResult to whatever RiderHomePresenter.firstPath
 * returns for it; input of another type throws ClassCastException.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.amap.api.services.route.DriveRouteResult;
import rx.functions.Func1;

final class RiderRouteResultMapper implements Func1{
  private static final RiderRouteResultMapper instance = new RiderRouteResultMapper();

  private RiderRouteResultMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return RiderHomePresenter.firstPath((DriveRouteResult) o);
  }
}
