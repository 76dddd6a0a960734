package com.cynemex.yypassenger.module.home.express;

/**
 * Error callback that sends the Throwable to showErrorMessage on the presenter.
 */
final class ErrorMessageConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private ErrorMessageConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new ErrorMessageConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.showErrorMessage((Throwable) error);
  }
}
