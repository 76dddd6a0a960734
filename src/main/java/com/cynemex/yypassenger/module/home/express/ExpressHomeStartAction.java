package com.cynemex.yypassenger.module.home.express;

/**
 * Adapts the Action callback to start the home holder; built only through create.
 */
final class ExpressHomeStartAction implements ExpressRentHolder.Action {
  private final ExpressHomeHolder holder;

  private ExpressHomeStartAction(ExpressHomeHolder holder) {
    this.holder = holder;
  }

  public static ExpressRentHolder.Action create(ExpressHomeHolder holder) {
    return new ExpressHomeStartAction(holder);
  }

  @Override
  public void onFinished() {
    holder.showBookingTab();
  }
}
