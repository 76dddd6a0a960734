/*
 * Paired with ShowRentFareLoadingAction; both hold the presenter given to create, so each instance
 * affects only that presenter.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls hideRentFareLoading on the presenter.
 */
final class HideRentFareLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private HideRentFareLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new HideRentFareLoadingAction(owner);
  }

  @Override
  public void call() {
    // There is no state check, so every repeated run calls through.
    owner.hideRentFareLoading();
  }
}
