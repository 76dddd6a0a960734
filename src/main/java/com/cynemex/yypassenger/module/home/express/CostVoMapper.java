/*
 * Stateless singleton function that converts each CostEntity into a CostVO using
 * CostVO.createFrom, the same conversion CostMapper performs.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.module.vo.CostVO;
import rx.functions.Func1;

final class CostVoMapper implements Func1 {
  private static final CostVoMapper INSTANCE = new CostVoMapper();

  private CostVoMapper() {
  }

  /**
   * Always hands back the one shared instance.
   */
  public static Func1 get() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return CostVO.createFrom((CostEntity) value);
  }
}
