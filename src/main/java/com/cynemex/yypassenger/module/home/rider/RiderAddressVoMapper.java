/*
 * Stateless Func1 that turns each AddressEntity into an AddressInfo through
 * AddressInfo.createFrom; one shared instance is made at class load and returned by instance().
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Func1;

final class RiderAddressVoMapper implements Func1{
  private static final RiderAddressVoMapper instance = new RiderAddressVoMapper();

  private RiderAddressVoMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return AddressInfo.createFrom((AddressEntity) o);
  }
}
