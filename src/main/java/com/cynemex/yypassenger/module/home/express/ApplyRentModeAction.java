package com.cynemex.yypassenger.module.home.express;

/**
 * No-argument action that calls applyRentMode on the presenter when it runs.
 */
final class ApplyRentModeAction implements f.c.a_2 {
  private final ExpressHomePresenter owner;

  private ApplyRentModeAction(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.a_2 create(ExpressHomePresenter owner) {
    return new ApplyRentModeAction(owner);
  }

  @Override
  public void a() {
    owner.applyRentMode();
  }
}
