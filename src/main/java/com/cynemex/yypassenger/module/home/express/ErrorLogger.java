package com.cynemex.yypassenger.module.home.express;

/**
 * Stateless shared instance that only logs the error and does not notify the presenter.
 */
final class ErrorLogger implements f.c.b_2 {
  private static final ErrorLogger INSTANCE = new ErrorLogger();

  private ErrorLogger() {
  }

  public static f.c.b_2 get() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    com.a.a.a_2.c((Throwable) error);
  }
}
