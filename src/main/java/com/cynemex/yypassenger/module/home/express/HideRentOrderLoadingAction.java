package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls hideRentOrderLoading on the presenter when it runs.
 */
final class HideRentOrderLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private HideRentOrderLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  /**
   * Keeps the presenter reachable while held. hideRentOrderLoading runs on the thread that invokes
   * call.
   */
  public static Action0 create(ExpressHomePresenter owner) {
    return new HideRentOrderLoadingAction(owner);
  }

  @Override
  public void call() {
    owner.hideRentOrderLoading();
  }
}
