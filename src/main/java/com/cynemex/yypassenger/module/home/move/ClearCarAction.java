package com.cynemex.yypassenger.module.home.move;

/**
 * Adapter that lets a stream completion or action slot call clearCar on the presenter.
 */
final class ClearCarAction implements f.c.a_2 {
  private final MovePresenter holder;

  private ClearCarAction(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.a_2 create(MovePresenter holder) {
    return new ClearCarAction(holder);
  }

  @Override public void a() {
    holder.clearCar();
  }
}
