package com.cynemex.yypassenger.module.home.move;

/**
 * Error callback that hands the emitted Throwable to the presenter's onRouteFailed.
 */
final class ForwardRouteErrorToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardRouteErrorToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardRouteErrorToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.onRouteFailed(holder, (Throwable) value);
  }
}
