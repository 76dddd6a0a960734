/*
 * Passes an emitted List to MovePresenter.toIterable and returns its result; one eager instance
 * without fields serves every caller through getInstance.
 */
package com.cynemex.yypassenger.module.home.move;

import java.util.List;
import rx.functions.Func1;

final class ToIterableMapper implements Func1 {
  private static final ToIterableMapper INSTANCE = new ToIterableMapper();

  private ToIterableMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object value) {
    return MovePresenter.toIterable((List) value);
  }
}
