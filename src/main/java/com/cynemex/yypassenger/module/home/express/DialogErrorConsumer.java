package com.cynemex.yypassenger.module.home.express;

/**
 * Error callback that sends the Throwable to the presenter's handleRentOrderError handler.
 */
final class DialogErrorConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private DialogErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new DialogErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.handleRentOrderError((Throwable) error);
  }
}
