/*
 * Callback bound to one presenter that casts each emitted value to CostVO and passes it to
 * applyCost; other types fail the cast.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.module.vo.CostVO;
import rx.functions.Action1;

final class CostConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private CostConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new CostConsumer(owner);
  }

  @Override
  public void call(Object value) {
    owner.applyCost((CostVO) value);
  }
}
