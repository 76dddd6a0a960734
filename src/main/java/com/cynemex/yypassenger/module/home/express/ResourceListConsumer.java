package com.cynemex.yypassenger.module.home.express;

import java.util.List;

/**
 * Passes each emitted List, unchecked, to showResources on the presenter.
 */
final class ResourceListConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private ResourceListConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new ResourceListConsumer(owner);
  }

  @Override
  public void call(Object value) {
    owner.showResources((List) value);
  }
}
