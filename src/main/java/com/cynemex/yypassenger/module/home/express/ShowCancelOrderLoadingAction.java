package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls showCancelOrderLoading on the presenter when it runs.
 */
final class ShowCancelOrderLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ShowCancelOrderLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  /**
   * Keeps the presenter reachable while held. showCancelOrderLoading runs on the thread that
   * invokes call.
   */
  public static Action0 create(ExpressHomePresenter owner) {
    return new ShowCancelOrderLoadingAction(owner);
  }

  @Override
  public void call() {
    owner.showCancelOrderLoading();
  }
}
