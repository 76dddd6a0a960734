package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls showCancelOrderLoading on the presenter when it runs.
 */
final class ShowCarsLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ShowCarsLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new ShowCarsLoadingAction(owner);
  }

  @Override
  public void call() {
    owner.showCancelOrderLoading();
  }
}
