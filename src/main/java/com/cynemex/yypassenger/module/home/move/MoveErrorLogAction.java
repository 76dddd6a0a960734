package com.cynemex.yypassenger.module.home.move;

/**
 * Holds no state, so a single shared instance serves every caller.
 */
final class MoveErrorLogAction implements f.c.b_2 {
  private static final MoveErrorLogAction INSTANCE = new MoveErrorLogAction();

  private MoveErrorLogAction() {
  }

  /**
   * Only logs the error and leaves the presenter untouched.
   */
  @Override public void call(Object error) {
    com.a.a.a_2.c((Throwable) error);
  }

  public static f.c.b_2 create() {
    return INSTANCE;
  }
}
