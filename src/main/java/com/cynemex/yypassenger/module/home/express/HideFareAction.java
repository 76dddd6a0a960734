package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls hideFare on the presenter when it runs.
 */
final class HideFareAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private HideFareAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new HideFareAction(owner);
  }

  @Override
  public void a() {
    owner.hideFare();
  }
}
