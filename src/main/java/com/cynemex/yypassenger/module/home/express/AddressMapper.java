/*
 * Stateless singleton function that converts each AddressEntity it receives into an AddressInfo
 * through AddressInfo.createFrom; any other input type fails the cast.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Func1;

final class AddressMapper implements Func1 {
  private static final AddressMapper INSTANCE = new AddressMapper();

  private AddressMapper() {
  }

  public static Func1 get() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return AddressInfo.createFrom((AddressEntity) value);
  }
}
