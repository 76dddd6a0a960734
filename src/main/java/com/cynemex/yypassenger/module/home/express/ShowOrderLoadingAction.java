/*
 * Holds only the presenter passed to create, which returns a new instance on every call; it pairs
 * with HideOrderLoadingAction.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls showOrderLoading on the presenter.
 */
final class ShowOrderLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ShowOrderLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new ShowOrderLoadingAction(owner);
  }

  @Override
  public void call() {
    owner.showOrderLoading();
  }
}
