package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * Stateless mapper, shared as one instance, converting an AddressEntity into an AddressInfo.
 */
final class AddressToVoMapper implements f.c.e_2 {
  private static final AddressToVoMapper INSTANCE = new AddressToVoMapper();

  private AddressToVoMapper() {
  }

  public static f.c.e_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return AddressInfo.from((AddressEntity) value);
  }
}
