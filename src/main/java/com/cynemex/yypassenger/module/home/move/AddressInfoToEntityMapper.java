/*
 * Turns an AddressInfo back into an entity by delegating to MovePresenter.toAddressEntity; it
 * holds no state, so one eagerly built singleton serves every caller.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Func1;

final class AddressInfoToEntityMapper implements Func1 {
  private static final AddressInfoToEntityMapper INSTANCE = new AddressInfoToEntityMapper();

  private AddressInfoToEntityMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return MovePresenter.toAddressEntity((AddressInfo) value);
  }
}
