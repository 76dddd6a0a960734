/*
 * Converts a CostEntity into a CostVO by calling CostVO.createFrom, offered as one eagerly built
 * Func1 without fields that any stream can share.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.module.vo.CostVO;
import rx.functions.Func1;

final class CostEntityToVo implements Func1 {
  private static final CostEntityToVo INSTANCE = new CostEntityToVo();

  private CostEntityToVo() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return CostVO.createFrom((CostEntity) value);
  }
}
