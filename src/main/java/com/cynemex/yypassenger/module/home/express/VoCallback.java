package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * Passes each emitted value to the presenter as an AddressInfo; any other type throws
 * ClassCastException.
 */
final class VoCallback implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private VoCallback(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new VoCallback(owner);
  }

  @Override
  public void call(Object value) {
    owner.applyPlace((AddressInfo) value);
  }
}
