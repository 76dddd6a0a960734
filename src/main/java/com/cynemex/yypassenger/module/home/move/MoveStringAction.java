package com.cynemex.yypassenger.module.home.move;

/**
 * Wraps one MovePresenter so a String emission can be handed to it through the callback interface.
 */
final class MoveStringAction implements f.c.b_2 {
  private final MovePresenter presenter;

  private MoveStringAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The cast throws ClassCastException if the stream emits anything but a String.
   */
  @Override public void call(Object value) {
    MovePresenter.setTip(presenter, (String) value);
  }

  public static f.c.b_2 create(MovePresenter presenter) {
    return new MoveStringAction(presenter);
  }
}
