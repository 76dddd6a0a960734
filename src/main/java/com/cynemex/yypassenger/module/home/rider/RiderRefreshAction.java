package com.cynemex.yypassenger.module.home.rider;

/**
 * Holds only the presenter, and each call to a() just tells it to show loading.
 */
final class RiderRefreshAction implements f.c.a_2{
  private final RiderHomePresenter presenter;

  private RiderRefreshAction(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.a_2 create(RiderHomePresenter presenter) {
    return new RiderRefreshAction(presenter);
  }

  @Override
  public void a() {
    presenter.showWaitingLoading();
  }
}
