package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls hideOrderLoading on the presenter when it runs.
 */
final class HideOrderLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private HideOrderLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  /**
   * The action keeps the presenter reachable while anything holds it. It runs on whichever thread
   * calls it.
   */
  public static Action0 create(ExpressHomePresenter owner) {
    return new HideOrderLoadingAction(owner);
  }

  @Override
  public void call() {
    owner.hideOrderLoading();
  }
}
