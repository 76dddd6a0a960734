package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * Stateless mapper, shared as one instance, converting an AddressEntity into an AddressInfo for
 * display.
 */
final class AddressEntityToInfoMapper implements f.c.e_2 {
  private static final AddressEntityToInfoMapper INSTANCE = new AddressEntityToInfoMapper();

  private AddressEntityToInfoMapper() {
  }

  public static f.c.e_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return AddressInfo.from((AddressEntity) value);
  }
}
