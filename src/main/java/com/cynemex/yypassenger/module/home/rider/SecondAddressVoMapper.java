/*
 * Stateless singleton Func1 that maps an AddressEntity to an AddressInfo through AddressInfo.of;
 * the presenter uses it on the saved address it loads offline on the home stage.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Func1;


final class SecondAddressVoMapper implements Func1 {
  private static final SecondAddressVoMapper INSTANCE = new SecondAddressVoMapper();

  private SecondAddressVoMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object address) {
    return AddressInfo.of((AddressEntity) address);
  }
}
