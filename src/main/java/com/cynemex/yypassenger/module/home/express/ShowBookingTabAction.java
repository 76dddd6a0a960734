package com.cynemex.yypassenger.module.home.express;

/**
 * Once the rent panel has collapsed, shows the booking tab of the home holder; built only through create.
 */
final class ShowBookingTabAction implements ExpressRentHolder.AnimationCallback {
  private final ExpressHomeHolder holder;

  private ShowBookingTabAction(ExpressHomeHolder holder) {
    this.holder = holder;
  }

  public static ExpressRentHolder.AnimationCallback create(ExpressHomeHolder holder) {
    return new ShowBookingTabAction(holder);
  }

  @Override
  public void onFinished() {
    // Runs whenever the rent holder reports onFinished. Nothing here checks whether the tab is
    // already shown.
    holder.showBookingTab();
  }
}
