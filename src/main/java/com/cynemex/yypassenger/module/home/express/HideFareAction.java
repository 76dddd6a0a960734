/*
 * No-argument callback bound to one presenter at creation; each run calls that presenter's
 * hideFare and is the counterpart of ShowFareAction.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

final class HideFareAction implements Action0 {
  private final ExpressHomePresenter owner;

  private HideFareAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new HideFareAction(owner);
  }

  @Override
  public void call() {
    owner.hideFare();
  }
}
