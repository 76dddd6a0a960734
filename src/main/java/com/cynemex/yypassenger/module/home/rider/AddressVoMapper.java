/*
 * Stateless singleton Func1 that turns an AddressEntity into an AddressInfo through
 * AddressInfo.of; the presenter maps the saved location with it when it starts online on the home
 * stage.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Func1;


final class AddressVoMapper implements Func1 {
  private static final AddressVoMapper INSTANCE = new AddressVoMapper();

  private AddressVoMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object entity) {
    return AddressInfo.of((AddressEntity) entity);
  }
}
