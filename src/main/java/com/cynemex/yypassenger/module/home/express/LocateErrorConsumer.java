/*
 * Error callback bound to one presenter that casts each received value to Throwable and passes it
 * to the presenter's onLocateError.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

final class LocateErrorConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private LocateErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new LocateErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onLocateError((Throwable) error);
  }
}
