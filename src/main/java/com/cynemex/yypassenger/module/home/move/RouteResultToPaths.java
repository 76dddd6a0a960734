/*
 * Reduces a DriveRouteResult to whatever MovePresenter.firstPath returns, as a single shared Func1
 * with no fields that any stream can use.
 */
package com.cynemex.yypassenger.module.home.move;

import com.amap.api.services.route.DriveRouteResult;
import rx.functions.Func1;

final class RouteResultToPaths implements Func1 {
  private static final RouteResultToPaths INSTANCE = new RouteResultToPaths();

  private RouteResultToPaths() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return MovePresenter.firstPath((DriveRouteResult) value);
  }
}
