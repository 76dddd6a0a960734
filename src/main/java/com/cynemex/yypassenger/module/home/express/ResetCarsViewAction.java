package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls resetCarsView on the presenter when it runs.
 */
final class ResetCarsViewAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private ResetCarsViewAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new ResetCarsViewAction(owner);
  }

  @Override
  public void a() {
    owner.resetCarsView();
  }
}
