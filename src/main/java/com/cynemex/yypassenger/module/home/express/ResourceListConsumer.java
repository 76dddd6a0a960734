/*
 * Callback bound to one presenter that casts each emitted value to a raw List and passes it to the
 * presenter's showResources.
 */
package com.cynemex.yypassenger.module.home.express;

import java.util.List;
import rx.functions.Action1;

final class ResourceListConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private ResourceListConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new ResourceListConsumer(owner);
  }

  @Override
  public void call(Object value) {
    owner.showResources((List) value);
  }
}
