package com.cynemex.yypassenger.module.home.express;

/**
 * Error callback that sends the Throwable to the presenter's onRouteError handler.
 */
final class RouteErrorConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private RouteErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new RouteErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onRouteError((Throwable) error);
  }
}
