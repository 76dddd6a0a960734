/*
 * Success callback that delivers each emitted DrivePath to MovePresenter.applyRouteInfo together
 * with the time, origin and destination fixed at create.
 */
package com.cynemex.yypassenger.module.home.move;

import com.amap.api.services.route.DrivePath;
import rx.functions.Action1;

final class ForwardPathToHolder implements Action1 {
  private final MovePresenter presenter;

  /**
   * Set once at create alongside origin and destination; all three are passed unchanged with every
   * path this callback receives.
   */
  private final long timeMillis;

  private final String origin;

  private final String destination;

  private ForwardPathToHolder(MovePresenter presenter, long timeMillis, String origin,
      String destination) {
    this.presenter = presenter;
    this.timeMillis = timeMillis;
    this.origin = origin;
    this.destination = destination;
  }

  public static Action1 create(MovePresenter presenter, long timeMillis, String origin,
      String destination) {
    return new ForwardPathToHolder(presenter, timeMillis, origin, destination);
  }

  @Override public void call(Object value) {
    MovePresenter.applyRouteInfo(presenter, timeMillis, origin, destination, (DrivePath) value);
  }
}
