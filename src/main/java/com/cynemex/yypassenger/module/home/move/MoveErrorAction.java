package com.cynemex.yypassenger.module.home.move;

/**
 * Routes a Throwable from the stream to MovePresenter.onWaitFailed.
 */
final class MoveErrorAction implements f.c.b_2 {
  private final MovePresenter presenter;

  private MoveErrorAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object error) {
    presenter.onWaitFailed((Throwable) error);
  }

  public static f.c.b_2 create(MovePresenter presenter) {
    return new MoveErrorAction(presenter);
  }
}
