/*
 * Maps each FloorEntity to a FloorOption through FloorOption.from; the singleton carries no
 * fields, so reusing it across streams shares no state.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.FloorEntity;
import com.cynemex.yypassenger.module.vo.FloorOption;
import rx.functions.Func1;

final class FloorToVoMapper implements Func1 {
  private static final FloorToVoMapper INSTANCE = new FloorToVoMapper();

  private FloorToVoMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return FloorOption.from((FloorEntity) value);
  }
}
