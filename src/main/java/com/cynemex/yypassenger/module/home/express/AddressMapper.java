package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * Stateless shared mapper that turns each AddressEntity into an AddressInfo.
 */
final class AddressMapper implements f.c.e_2 {
  private static final AddressMapper INSTANCE = new AddressMapper();

  private AddressMapper() {
  }

  public static f.c.e_2 get() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return AddressInfo.createFrom((AddressEntity) value);
  }
}
