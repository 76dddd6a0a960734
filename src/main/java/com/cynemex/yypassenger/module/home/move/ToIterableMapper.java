package com.cynemex.yypassenger.module.home.move;

import java.util.List;

/**
 * Stateless mapper, shared as one instance, turning an emitted List into an iterable via
 * toIterable.
 */
final class ToIterableMapper implements f.c.e_2 {
  private static final ToIterableMapper INSTANCE = new ToIterableMapper();

  private ToIterableMapper() {
  }

  public static f.c.e_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return MovePresenter.toIterable((List) value);
  }
}
