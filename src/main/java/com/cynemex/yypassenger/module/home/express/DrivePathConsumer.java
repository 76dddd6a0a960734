package com.cynemex.yypassenger.module.home.express;

import com.amap.api.services.route.DrivePath;
import rx.functions.Action1;

/**
 * The depart time is captured when created and handed to applyRoute with the path.
 */
final class DrivePathConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private final long departTime;

  private DrivePathConsumer(ExpressHomePresenter owner, long departTime) {
    this.owner = owner;
    this.departTime = departTime;
  }

  public static Action1 create(ExpressHomePresenter owner, long departTime) {
    return new DrivePathConsumer(owner, departTime);
  }

  @Override
  public void call(Object value) {
    owner.applyRoute(departTime, (DrivePath) value);
  }
}
