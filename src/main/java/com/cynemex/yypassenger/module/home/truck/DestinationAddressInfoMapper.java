package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;

import rx.functions.Func1;

/**
 * Same mapping as DepartureAddressInfoMapper, kept as a separate instance for the end address stream.
 */
final class DestinationAddressInfoMapper implements Func1 {
  private static final DestinationAddressInfoMapper INSTANCE = new DestinationAddressInfoMapper();

  private DestinationAddressInfoMapper() {
  }

  /**
   * One shared, stateless instance; getInstance gives it a typed signature, but a wrong input
   * still fails only at the cast in call.
   */
  public static Func1<AddressEntity, AddressInfo> getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object addressEntity) {
    return AddressInfo.fromAddress((AddressEntity) addressEntity);
  }
}
