package com.cynemex.yypassenger.module.home.move;

/**
 * Error callback that hands the emitted Throwable to the presenter's onSearchFailed instance
 * method.
 */
final class ForwardSearchErrorToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardSearchErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardSearchErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    holder.onSearchFailed((Throwable) value);
  }
}
