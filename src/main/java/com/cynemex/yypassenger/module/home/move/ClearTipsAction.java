package com.cynemex.yypassenger.module.home.move;

/**
 * Adapter that lets a stream completion or action slot call clearTips on the presenter.
 */
final class ClearTipsAction implements f.c.a_2 {
  private final MovePresenter holder;

  private ClearTipsAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.a_2 create(MovePresenter holder) {
    return new ClearTipsAction(holder);
  }

  @Override public void a() {
    holder.clearTips();
  }
}
