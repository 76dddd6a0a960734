/*
 * No-argument callback bound to one presenter at creation; each time it runs it calls that
 * presenter's applyRentMode.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

final class ApplyRentModeAction implements Action0 {
  private final ExpressHomePresenter owner;

  private ApplyRentModeAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new ApplyRentModeAction(owner);
  }

  @Override
  public void call() {
    owner.applyRentMode();
  }
}
