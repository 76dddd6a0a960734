package com.cynemex.yypassenger.module.home.move;

/**
 * Carries a fixed position alongside the presenter, so each position needs its own instance.
 */
final class MoveLongAction implements f.c.b_2 {
  private final MovePresenter presenter;

  private final int position;

  private MoveLongAction(MovePresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  /**
   * A null emission passes the cast and reaches the presenter as a null Long.
   */
  @Override public void call(Object value) {
    MovePresenter.setWaitTime(presenter, position, (Long) value);
  }

  public static f.c.b_2 create(MovePresenter presenter, int position) {
    return new MoveLongAction(presenter, position);
  }
}
