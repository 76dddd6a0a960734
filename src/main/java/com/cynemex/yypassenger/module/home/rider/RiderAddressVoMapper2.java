/*
 * Same mapping as RiderAddressVoMapper: one shared, stateless Func1 that converts each
 * AddressEntity to an AddressInfo via AddressInfo.createFrom.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Func1;

final class RiderAddressVoMapper2 implements Func1{
  private static final RiderAddressVoMapper2 instance = new RiderAddressVoMapper2();

  private RiderAddressVoMapper2() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return AddressInfo.createFrom((AddressEntity) o);
  }
}
