package com.cynemex.yypassenger.module.home.move;

/**
 * Adapter that lets a stream completion or action slot call hideTips on the presenter.
 */
final class HideTipsAction implements f.c.a_2 {
  private final MovePresenter holder;

  private HideTipsAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.a_2 create(MovePresenter holder) {
    return new HideTipsAction(holder);
  }

  @Override public void a() {
    holder.hideTips();
  }
}
