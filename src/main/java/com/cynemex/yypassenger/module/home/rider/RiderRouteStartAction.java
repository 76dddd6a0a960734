package com.cynemex.yypassenger.module.home.rider;

import rx.functions.Action0;

/**
 * Holds only the presenter, and each call to a() just tells it to show the route loading.
 */
final class RiderRouteStartAction implements Action0{
  private final RiderHomePresenter presenter;

  private RiderRouteStartAction(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(RiderHomePresenter presenter) {
    return new RiderRouteStartAction(presenter);
  }

  @Override
  public void call() {
    // Only shows the loading state; RiderRouteTerminateAction hides it again through
    // hideRouteLoading.
    presenter.showRouteLoading();
  }
}
