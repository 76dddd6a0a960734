package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls hideRoute on the presenter.
 */
final class HideRouteAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private HideRouteAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new HideRouteAction(owner);
  }

  @Override
  public void a() {
    owner.hideRoute();
  }
}
