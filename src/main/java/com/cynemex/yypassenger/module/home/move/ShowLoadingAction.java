package com.cynemex.yypassenger.module.home.move;

/**
 * Adapter that lets a stream subscription or action slot call showLoading on the presenter.
 */
final class ShowLoadingAction implements f.c.a_2 {
  private final MovePresenter holder;

  private ShowLoadingAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.a_2 create(MovePresenter holder) {
    return new ShowLoadingAction(holder);
  }

  @Override public void a() {
    holder.showLoading();
  }
}
