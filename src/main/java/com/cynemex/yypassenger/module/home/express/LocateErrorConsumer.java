package com.cynemex.yypassenger.module.home.express;

/**
 * Error callback that sends the Throwable to the presenter's locate error handler.
 */
final class LocateErrorConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private LocateErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new LocateErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onLocateError((Throwable) error);
  }
}
