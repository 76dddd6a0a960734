/*
 * Maps an AddressEntity to an AddressInfo with AddressInfo.from, exposed through getInstance as a
 * single shared Func1 for Rx map steps.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Func1;

final class AddressToVoMapper implements Func1 {
  private static final AddressToVoMapper INSTANCE = new AddressToVoMapper();

  private AddressToVoMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    // An input that is not an AddressEntity throws ClassCastException here.
    return AddressInfo.from((AddressEntity) value);
  }
}
