/*
 * Counterpart of HideStatusLoadingAction; its only state is the presenter passed to create, and
 * repeated runs call through without any check.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls showStatusLoading on the presenter.
 */
final class ShowStatusLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ShowStatusLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new ShowStatusLoadingAction(owner);
  }

  @Override
  public void call() {
    owner.showStatusLoading();
  }
}
