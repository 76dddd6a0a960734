/*
 * Error callback bound to one presenter that casts each received value to Throwable and passes it
 * to onRouteError.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

final class RouteErrorConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private RouteErrorConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new RouteErrorConsumer(owner);
  }

  @Override
  public void call(Object error) {
    owner.onRouteError((Throwable) error);
  }
}
