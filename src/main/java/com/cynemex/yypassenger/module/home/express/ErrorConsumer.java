package com.cynemex.yypassenger.module.home.express;

/**
 * Error callback that sends the Throwable to the presenter's general handleError handler.
 */
final class ErrorConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private ErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new ErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.handleError((Throwable) error);
  }
}
