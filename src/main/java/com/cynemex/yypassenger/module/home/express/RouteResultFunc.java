/*
 * Stateless singleton function that maps each DriveRouteResult through the static
 * ExpressHomePresenter.mapRouteResult and returns whatever that produces.
 */
package com.cynemex.yypassenger.module.home.express;

import com.amap.api.services.route.DriveRouteResult;
import rx.functions.Func1;

final class RouteResultFunc implements Func1 {
  private static final RouteResultFunc INSTANCE = new RouteResultFunc();

  private RouteResultFunc() {
  }

  public static Func1 get() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return ExpressHomePresenter.mapRouteResult((DriveRouteResult) value);
  }
}
