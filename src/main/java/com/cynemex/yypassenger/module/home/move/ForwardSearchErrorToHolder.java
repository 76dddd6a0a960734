package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

/**
 * Error callback that hands the emitted Throwable to the presenter's onSearchFailed instance
 * method.
 */
final class ForwardSearchErrorToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardSearchErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardSearchErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    holder.onSearchFailed((Throwable) value);
  }
}
