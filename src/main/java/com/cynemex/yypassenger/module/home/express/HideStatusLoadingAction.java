/*
 * Counterpart of ShowStatusLoadingAction; the presenter fixed at creation is its only state, and
 * create returns a fresh instance on each call.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action0;

/**
 * No-argument action that calls hideStatusLoading on the presenter.
 */
final class HideStatusLoadingAction implements Action0 {
  private final ExpressHomePresenter owner;

  private HideStatusLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(ExpressHomePresenter owner) {
    return new HideStatusLoadingAction(owner);
  }

  @Override
  public void call() {
    owner.hideStatusLoading();
  }
}
