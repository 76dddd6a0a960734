package com.cynemex.yypassenger.module.home.move;

import java.util.List;

/**
 * Stateless mapper, shared as one instance, turning an emitted List into an iterable form.
 */
final class AsIterableMapper implements f.c.e_2 {
  private static final AsIterableMapper INSTANCE = new AsIterableMapper();

  private AsIterableMapper() {
  }

  public static f.c.e_2 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return MovePresenter.asIterable((List) value);
  }
}
