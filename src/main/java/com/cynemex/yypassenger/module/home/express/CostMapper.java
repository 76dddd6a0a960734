package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.module.vo.CostVO;

/**
 * Stateless shared mapper that turns a CostEntity into a CostVO; it matches CostVoMapper.
 */
final class CostMapper implements f.c.e_2 {
  private static final CostMapper INSTANCE = new CostMapper();

  private CostMapper() {
  }

  public static f.c.e_2 get() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return CostVO.createFrom((CostEntity) value);
  }
}
