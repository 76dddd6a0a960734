package com.cynemex.yypassenger.module.home.move;

import com.amap.api.services.route.DriveRouteResult;

/**
 * Stateless mapper, shared as one instance, reducing a DriveRouteResult through the presenter's
 * firstPath.
 */
final class RouteResultToPaths implements f.c.e_2 {
  private static final RouteResultToPaths INSTANCE = new RouteResultToPaths();

  private RouteResultToPaths() {
  }

  public static f.c.e_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return MovePresenter.firstPath((DriveRouteResult) value);
  }
}
