package com.cynemex.yypassenger.module.home.express;

/**
 * Adapts the Action callback to stop the home holder; built only through create.
 */
final class ExpressHomeStopAction implements ExpressRentHolder.Action {
  private final ExpressHomeHolder holder;

  private ExpressHomeStopAction(ExpressHomeHolder holder) {
    this.holder = holder;
  }

  public static ExpressRentHolder.Action create(ExpressHomeHolder holder) {
    return new ExpressHomeStopAction(holder);
  }

  @Override
  public void onFinished() {
    holder.showRentTab();
  }
}
