/*
 * Counterpart of HideRentFareLoadingAction; it holds only the presenter passed to create, and
 * create returns a new instance on every call.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls showRentFareLoading on the presenter.
 */
final class ShowRentFareLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ShowRentFareLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new ShowRentFareLoadingAction(owner);
  }

  @Override
  public void call() {
    owner.showRentFareLoading();
  }
}
