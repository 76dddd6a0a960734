package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls hideTip on the presenter.
 */
final class HideTipAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private HideTipAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new HideTipAction(owner);
  }

  @Override
  public void a() {
    owner.hideTip();
  }
}
