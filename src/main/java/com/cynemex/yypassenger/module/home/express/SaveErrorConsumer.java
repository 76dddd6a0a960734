package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

/**
 * Error callback that sends the Throwable to the presenter's onRelocateError handler.
 */
final class SaveErrorConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private SaveErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new SaveErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onRelocateError((Throwable) error);
  }
}
