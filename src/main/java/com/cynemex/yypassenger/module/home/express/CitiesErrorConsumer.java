package com.cynemex.yypassenger.module.home.express;

/**
 * Error callback that sends the Throwable to the presenter's onOrderStatusError handler.
 */
final class CitiesErrorConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private CitiesErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new CitiesErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onOrderStatusError((Throwable) error);
  }
}
