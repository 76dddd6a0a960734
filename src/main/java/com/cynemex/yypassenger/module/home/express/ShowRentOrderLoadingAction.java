package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls showRentOrderLoading on the presenter when it runs.
 */
final class ShowRentOrderLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ShowRentOrderLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  /**
   * Keeps the presenter reachable while held. showRentOrderLoading runs on the thread that invokes
   * call.
   */
  public static Action0 create(ExpressHomePresenter owner) {
    return new ShowRentOrderLoadingAction(owner);
  }

  @Override
  public void call() {
    owner.showRentOrderLoading();
  }
}
