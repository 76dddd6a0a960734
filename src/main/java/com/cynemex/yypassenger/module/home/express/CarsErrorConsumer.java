/*
 * Error callback bound to one presenter that casts each received value to Throwable and passes it
 * to that presenter's onCarsError.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

final class CarsErrorConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private CarsErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new CarsErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onCarsError((Throwable) error);
  }
}
