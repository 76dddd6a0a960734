package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.module.vo.CarVO;

/**
 * Holds no state, so one instance serves all callers. It converts a CarEntity with
 * CarVO.createFrom.
 */
final class DriverVoMapper implements f.c.e_2{
  private static final DriverVoMapper instance = new DriverVoMapper();

  private DriverVoMapper() {
  }

  public static f.c.e_2 instance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return CarVO.createFrom((CarEntity) o);
  }
}
