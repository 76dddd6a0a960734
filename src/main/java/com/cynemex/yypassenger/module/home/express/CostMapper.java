/*
 * Stateless singleton function that turns each CostEntity into a CostVO through CostVO.createFrom;
 * CostVoMapper performs the identical conversion.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.module.vo.CostVO;
import rx.functions.Func1;

final class CostMapper implements Func1 {
  private static final CostMapper INSTANCE = new CostMapper();

  private CostMapper() {
  }

  /**
   * Returns the shared instance, so no allocation happens per call.
   */
  public static Func1 get() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return CostVO.createFrom((CostEntity) value);
  }
}
