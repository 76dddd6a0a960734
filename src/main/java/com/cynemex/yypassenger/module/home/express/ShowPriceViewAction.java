package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls showRentOrderLoading on the presenter when it runs.
 */
final class ShowPriceViewAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ShowPriceViewAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new ShowPriceViewAction(owner);
  }

  @Override
  public void call() {
    owner.showRentOrderLoading();
  }
}
