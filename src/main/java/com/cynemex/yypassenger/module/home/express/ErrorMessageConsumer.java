/*
 * Error callback bound to one presenter that casts each received value to Throwable and hands it
 * to the presenter's showErrorMessage.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

final class ErrorMessageConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private ErrorMessageConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new ErrorMessageConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.showErrorMessage((Throwable) error);
  }
}
