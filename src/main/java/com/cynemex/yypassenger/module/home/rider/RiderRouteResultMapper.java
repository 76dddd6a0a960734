package com.cynemex.yypassenger.module.home.rider;

import com.amap.api.services.route.DriveRouteResult;

/**
 * Holds no state, so one shared instance serves every caller. It turns a DriveRouteResult into
 * whatever firstPath returns.
 */
final class RiderRouteResultMapper implements f.c.e_2{
  private static final RiderRouteResultMapper instance = new RiderRouteResultMapper();

  private RiderRouteResultMapper() {
  }

  public static f.c.e_2 instance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return RiderHomePresenter.firstPath((DriveRouteResult) o);
  }
}
