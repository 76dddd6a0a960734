package com.cynemex.yypassenger.module.home.express;

import com.amap.api.services.route.DriveRouteResult;

/**
 * Stateless shared mapper that hands each DriveRouteResult to the presenter's static converter.
 */
final class RouteResultFunc implements f.c.e_2 {
  private static final RouteResultFunc INSTANCE = new RouteResultFunc();

  private RouteResultFunc() {
  }

  public static f.c.e_2 get() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return ExpressHomePresenter.mapRouteResult((DriveRouteResult) value);
  }
}
