package com.cynemex.yypassenger.module.home.express;

import java.util.List;

/**
 * Holds no state, so one shared instance serves every subscription.
 */
final class ListConsumer implements f.c.b_2 {
  private static final ListConsumer INSTANCE = new ListConsumer();

  private ListConsumer() {
  }

  public static f.c.b_2 get() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    ExpressHomePresenter.onListLoaded((List) value);
  }
}
