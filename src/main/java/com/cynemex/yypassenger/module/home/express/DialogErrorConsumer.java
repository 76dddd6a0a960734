package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

/**
 * Error callback that sends the Throwable to the presenter's handleRentOrderError handler.
 */
final class DialogErrorConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private DialogErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new DialogErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.handleRentOrderError((Throwable) error);
  }
}
