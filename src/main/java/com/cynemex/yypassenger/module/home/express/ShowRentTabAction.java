package com.cynemex.yypassenger.module.home.express;

/**
 * Once the rent panel has expanded, shows the rent tab of the home holder; built only through create.
 */
final class ShowRentTabAction implements ExpressRentHolder.AnimationCallback {
  private final ExpressHomeHolder holder;

  private ShowRentTabAction(ExpressHomeHolder holder) {
    this.holder = holder;
  }

  public static ExpressRentHolder.AnimationCallback create(ExpressHomeHolder holder) {
    return new ShowRentTabAction(holder);
  }

  @Override
  public void onFinished() {
    // Called when the rent holder's animation finishes, so the tab appears only after the panel
    // has expanded.
    holder.showRentTab();
  }
}
