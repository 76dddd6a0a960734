package com.cynemex.yypassenger.module.home.move;

/**
 * Adapter that lets a stream completion or action slot call hideRoute on the presenter.
 */
final class HideRouteAction implements f.c.a_2 {
  private final MovePresenter holder;

  private HideRouteAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.a_2 create(MovePresenter holder) {
    return new HideRouteAction(holder);
  }

  @Override public void a() {
    holder.hideRoute();
  }
}
