package com.cynemex.yypassenger.module.home.express;

/**
 * Error callback that sends the Throwable to the presenter's handleRentFareError handler.
 */
final class CostErrorConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private CostErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new CostErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.handleRentFareError((Throwable) error);
  }
}
