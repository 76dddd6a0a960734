package com.cynemex.yypassenger.module.home.move;

/**
 * Error callback that hands the emitted Throwable to the presenter's onMoveFailed.
 */
final class ForwardMoveErrorToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardMoveErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardMoveErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onMoveFailed(holder, (Throwable) value);
  }
}
