package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

/**
 * Error callback that sends the Throwable to the presenter's onOrderStatusError handler.
 */
final class CitiesErrorConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private CitiesErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new CitiesErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onOrderStatusError((Throwable) error);
  }
}
