package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls showRoute on the presenter.
 */
final class ShowRouteAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private ShowRouteAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new ShowRouteAction(owner);
  }

  @Override
  public void a() {
    owner.showRoute();
  }
}
