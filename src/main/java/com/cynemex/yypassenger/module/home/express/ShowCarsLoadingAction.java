package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls showCarsLoading on the presenter when it runs.
 */
final class ShowCarsLoadingAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private ShowCarsLoadingAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new ShowCarsLoadingAction(owner);
  }

  @Override
  public void a() {
    owner.showCarsLoading();
  }
}
