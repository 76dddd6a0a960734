/*
 * Action1 that passes each DrivePath to presenter.onRouteDetected, together with the timestamp
 * fixed when create was called.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.amap.api.services.route.DrivePath;
import rx.functions.Action1;

final class RiderDriveRouteConsumer implements Action1{
  private final RiderHomePresenter presenter;
  /**
   * Captured once at creation; every call reports this same value, whatever path arrives.
   */
  private final long timestamp;

  private RiderDriveRouteConsumer(RiderHomePresenter presenter, long timestamp) {
    this.presenter = presenter;
    this.timestamp = timestamp;
  }

  public static Action1 create(RiderHomePresenter presenter, long timestamp) {
    return new RiderDriveRouteConsumer(presenter, timestamp);
  }

  @Override
  public void call(Object o) {
    presenter.onRouteDetected(timestamp, (DrivePath) o);
  }
}
