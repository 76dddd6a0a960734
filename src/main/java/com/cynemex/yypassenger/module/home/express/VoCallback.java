/*
 * Callback bound to one presenter that casts each emitted value to AddressInfo and passes it to
 * applyPlace; AddressMapper produces this type.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

final class VoCallback implements Action1 {
  private final ExpressHomePresenter owner;

  private VoCallback(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new VoCallback(owner);
  }

  @Override
  public void call(Object value) {
    owner.applyPlace((AddressInfo) value);
  }
}
