package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls showPriceView on the presenter when it runs.
 */
final class ShowPriceViewAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private ShowPriceViewAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new ShowPriceViewAction(owner);
  }

  @Override
  public void a() {
    owner.showPriceView();
  }
}
