package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

/**
 * Error callback that sends the Throwable to the presenter's handleRentFareError handler.
 */
final class CostErrorConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private CostErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new CostErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.handleRentFareError((Throwable) error);
  }
}
