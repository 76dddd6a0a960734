/*
 * Error callback bound to one presenter that casts each received value to Throwable and passes it
 * to that presenter's handleError.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private ErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new ErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.handleError((Throwable) error);
  }
}
