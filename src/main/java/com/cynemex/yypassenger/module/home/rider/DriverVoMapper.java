/*
 * Raw-typed, stateless Func1 shared as one instance; it casts each input to CarEntity and converts
 * it with CarVO.createFrom, throwing ClassCastException for any other type.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.module.vo.CarVO;
import rx.functions.Func1;

final class DriverVoMapper implements Func1{
  private static final DriverVoMapper instance = new DriverVoMapper();

  private DriverVoMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return CarVO.createFrom((CarEntity) o);
  }
}
