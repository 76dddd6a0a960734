package com.cynemex.yypassenger.module.home.rider;

/**
 * Holds only the presenter, and each call to a() just tells it to show the route loading.
 */
final class RiderRouteStartAction implements f.c.a_2{
  private final RiderHomePresenter presenter;

  private RiderRouteStartAction(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.a_2 create(RiderHomePresenter presenter) {
    return new RiderRouteStartAction(presenter);
  }

  @Override
  public void a() {
    presenter.showRouteLoading();
  }
}
