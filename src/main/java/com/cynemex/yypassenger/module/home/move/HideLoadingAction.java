package com.cynemex.yypassenger.module.home.move;

/**
 * Adapter that lets a stream completion or action slot call hideLoading on the presenter.
 */
final class HideLoadingAction implements f.c.a_2 {
  private final MovePresenter holder;

  private HideLoadingAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.a_2 create(MovePresenter holder) {
    return new HideLoadingAction(holder);
  }

  @Override public void a() {
    holder.hideLoading();
  }
}
