package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * Stateless mapper, shared as one instance, turning an AddressInfo into an address entity.
 */
final class AddressInfoToEntityMapper implements f.c.e_2 {
  private static final AddressInfoToEntityMapper INSTANCE = new AddressInfoToEntityMapper();

  private AddressInfoToEntityMapper() {
  }

  public static f.c.e_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return MovePresenter.toAddressEntity((AddressInfo) value);
  }
}
