package com.cynemex.yypassenger.module.home.express;

import com.amap.api.services.route.DrivePath;

/**
 * The request id is captured when created so applyRoute can tell which request produced this path.
 */
final class DrivePathConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private final long requestId;

  private DrivePathConsumer(ExpressHomePresenter owner, long requestId) {
    this.owner = owner;
    this.requestId = requestId;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner, long requestId) {
    return new DrivePathConsumer(owner, requestId);
  }

  @Override
  public void call(Object value) {
    owner.applyRoute(requestId, (DrivePath) value);
  }
}
