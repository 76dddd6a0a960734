package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls resetPriceView on the presenter when it runs.
 */
final class ResetPriceViewAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private ResetPriceViewAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new ResetPriceViewAction(owner);
  }

  @Override
  public void a() {
    owner.resetPriceView();
  }
}
