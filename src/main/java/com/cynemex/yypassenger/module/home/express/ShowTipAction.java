package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls showRentFareLoading on the presenter.
 */
final class ShowTipAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ShowTipAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new ShowTipAction(owner);
  }

  @Override
  public void call() {
    owner.showRentFareLoading();
  }
}
