package com.cynemex.yypassenger.module.home.move;

/**
 * Adapter that lets a stream completion or action slot call clearLoading on the presenter.
 */
final class ClearLoadingAction implements f.c.a_2 {
  private final MovePresenter holder;

  private ClearLoadingAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.a_2 create(MovePresenter holder) {
    return new ClearLoadingAction(holder);
  }

  @Override public void a() {
    holder.clearLoading();
  }
}
