/*
 * Function that fixes a latitude and longitude at creation and, for each Long it receives, returns
 * the presenter's requestEstimate result for that point and value.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Func1;

final class CoordinateFunc implements Func1 {
  private final ExpressHomePresenter owner;

  private final double latitude;

  private final double longitude;

  private CoordinateFunc(ExpressHomePresenter owner, double latitude, double longitude) {
    this.owner = owner;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public static Func1 create(ExpressHomePresenter owner, double latitude,
      double longitude) {
    return new CoordinateFunc(owner, latitude, longitude);
  }

  @Override
  public Object call(Object value) {
    // A null input passes the cast and reaches requestEstimate as null.
    return owner.requestEstimate(latitude, longitude, (java.lang.Long) value);
  }
}
