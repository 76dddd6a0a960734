package com.cynemex.yypassenger.module.home.move;

/**
 * Error callback that hands the emitted Throwable to the presenter's onCarFailed.
 */
final class ForwardErrorToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onCarFailed(holder, (Throwable) value);
  }
}
