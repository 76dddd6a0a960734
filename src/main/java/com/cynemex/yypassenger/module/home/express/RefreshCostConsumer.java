/*
 * Callback bound to one presenter that casts each emitted value to CostVO and passes it to
 * refreshCost; CostConsumer sends the same type to applyCost.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.module.vo.CostVO;
import rx.functions.Action1;

final class RefreshCostConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private RefreshCostConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new RefreshCostConsumer(owner);
  }

  @Override
  public void call(Object value) {
    owner.refreshCost((CostVO) value);
  }
}
