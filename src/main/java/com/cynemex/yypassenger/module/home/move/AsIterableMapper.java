/*
 * Passes an emitted List to MovePresenter.asIterable and returns its result; having no fields, the
 * one INSTANCE can be reused by every stream.
 */
package com.cynemex.yypassenger.module.home.move;

import java.util.List;
import rx.functions.Func1;

final class AsIterableMapper implements Func1 {
  private static final AsIterableMapper INSTANCE = new AsIterableMapper();

  private AsIterableMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return MovePresenter.asIterable((List) value);
  }
}
