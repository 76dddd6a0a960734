/*
 * No-argument callback bound to one presenter at creation; each run calls its showFare and is the
 * counterpart of HideFareAction.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

final class ShowFareAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ShowFareAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new ShowFareAction(owner);
  }

  @Override
  public void call() {
    owner.showFare();
  }
}
