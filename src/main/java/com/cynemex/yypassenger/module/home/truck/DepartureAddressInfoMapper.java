/*
 * A single shared Rx function that turns an AddressEntity into an AddressInfo through
 * AddressInfo.fromAddress. getInstance hands out the raw Func1 typed as the generic form, and the
 * presenter maps the stored start address with it.
 */
package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;

import rx.functions.Func1;

final class DepartureAddressInfoMapper implements Func1 {
  private static final DepartureAddressInfoMapper INSTANCE = new DepartureAddressInfoMapper();

  private DepartureAddressInfoMapper() {
  }

  public static Func1<AddressEntity, AddressInfo> getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object addressEntity) {
    return AddressInfo.fromAddress((AddressEntity) addressEntity);
  }
}
