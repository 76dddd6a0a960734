package com.cynemex.yypassenger.module.home.move;

/**
 * Implements the no-argument callback, so it runs without a value and only resets the presenter's
 * view.
 */
final class MoveRunAction implements f.c.a_2 {
  private final MovePresenter presenter;

  private MoveRunAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void a() {
    presenter.resetView();
  }

  public static f.c.a_2 create(MovePresenter presenter) {
    return new MoveRunAction(presenter);
  }
}
