package com.cynemex.yypassenger.module.home.move;

/**
 * Error callback that hands the emitted Throwable to the presenter's onRegeocodeFailed instance
 * method.
 */
final class ForwardRegeocodeErrorToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardRegeocodeErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardRegeocodeErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    holder.onRegeocodeFailed((Throwable) value);
  }
}
