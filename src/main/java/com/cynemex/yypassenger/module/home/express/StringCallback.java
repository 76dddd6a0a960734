package com.cynemex.yypassenger.module.home.express;

/**
 * Passes each emitted String to requestRentFare on the presenter.
 */
final class StringCallback implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private StringCallback(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new StringCallback(owner);
  }

  @Override
  public void call(Object value) {
    owner.requestRentFare((String) value);
  }
}
