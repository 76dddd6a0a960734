package com.cynemex.yypassenger.module.home.move;

import java.util.List;

/**
 * Stateless mapper, shared as one instance, turning an emitted List into an iterable form.
 */
final class MapListToVo implements f.c.e_2 {
  private static final MapListToVo INSTANCE = new MapListToVo();

  private MapListToVo() {
  }

  public static f.c.e_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return MovePresenter.asIterable((List) value);
  }
}
