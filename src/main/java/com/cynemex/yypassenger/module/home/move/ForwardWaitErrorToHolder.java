package com.cynemex.yypassenger.module.home.move;

/**
 * Error callback that hands the emitted Throwable to the presenter's onWaitFailed.
 */
final class ForwardWaitErrorToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardWaitErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardWaitErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onWaitFailed(holder, (Throwable) value);
  }
}
