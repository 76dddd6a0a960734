package com.cynemex.yypassenger.module.home.express;

/**
 * Error callback that sends the Throwable to the presenter's onCarsError handler.
 */
final class CarsErrorConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private CarsErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new CarsErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onCarsError((Throwable) error);
  }
}
