package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.module.vo.CostVO;

/**
 * Stateless shared mapper from CostEntity to CostVO; it behaves the same as CostMapper.
 */
final class CostVoMapper implements f.c.e_2 {
  private static final CostVoMapper INSTANCE = new CostVoMapper();

  private CostVoMapper() {
  }

  public static f.c.e_2 get() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return CostVO.createFrom((CostEntity) value);
  }
}
