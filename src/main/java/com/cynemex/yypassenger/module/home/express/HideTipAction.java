package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls hideRentFareLoading on the presenter.
 */
final class HideTipAction implements Action0 {
  private final ExpressHomePresenter owner;

  private HideTipAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new HideTipAction(owner);
  }

  @Override
  public void call() {
    owner.hideRentFareLoading();
  }
}
