/*
 * Stateless singleton callback that casts each emitted value to a raw List and passes it to the
 * static ExpressHomePresenter.onListLoaded.
 */
package com.cynemex.yypassenger.module.home.express;

import java.util.List;
import rx.functions.Action1;

final class ListConsumer implements Action1 {
  private static final ListConsumer INSTANCE = new ListConsumer();

  private ListConsumer() {
  }

  public static Action1 get() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    ExpressHomePresenter.onListLoaded((List) value);
  }
}
