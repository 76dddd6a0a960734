package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls showTip on the presenter.
 */
final class ShowTipAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private ShowTipAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new ShowTipAction(owner);
  }

  @Override
  public void a() {
    owner.showTip();
  }
}
