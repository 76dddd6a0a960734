/*
 * Bound to the presenter given to create; because of the cast, a non-String emission fails with
 * ClassCastException, while null passes through.
 */
package com.cynemex.yypassenger.module.home.express;

import rx.functions.Action1;

/**
 * Passes each emitted String to requestRentFare on the presenter.
 */
final class StringCallback implements Action1 {
  private final ExpressHomePresenter owner;

  private StringCallback(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new StringCallback(owner);
  }

  @Override
  public void call(Object value) {
    owner.requestRentFare((String) value);
  }
}
