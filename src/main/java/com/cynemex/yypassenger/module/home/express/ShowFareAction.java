package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls showFare on the presenter when it runs.
 */
final class ShowFareAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private ShowFareAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new ShowFareAction(owner);
  }

  @Override
  public void a() {
    owner.showFare();
  }
}
