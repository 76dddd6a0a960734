/*
 * Builds a CarVO from each emitted CarEntity via CarVO.from; the private constructor leaves
 * getInstance as the only way to obtain it.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.module.vo.CarVO;
import rx.functions.Func1;

final class CarToVoMapper implements Func1 {
  private static final CarToVoMapper INSTANCE = new CarToVoMapper();

  private CarToVoMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return CarVO.from((CarEntity) value);
  }
}
