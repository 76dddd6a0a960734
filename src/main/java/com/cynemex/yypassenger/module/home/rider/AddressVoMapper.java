package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;


/**
 * Shared stateless mapper from an address entity to an address info.
 */
final class AddressVoMapper implements f.c.e_2 {
  private static final AddressVoMapper INSTANCE = new AddressVoMapper();

  private AddressVoMapper() {
  }

  public static f.c.e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object entity) {
    return AddressInfo.of((AddressEntity) entity);
  }
}
