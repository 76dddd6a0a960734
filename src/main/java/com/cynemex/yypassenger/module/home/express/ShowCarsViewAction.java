package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls showCarsView on the presenter.
 */
final class ShowCarsViewAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private ShowCarsViewAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new ShowCarsViewAction(owner);
  }

  @Override
  public void a() {
    owner.showCarsView();
  }
}
