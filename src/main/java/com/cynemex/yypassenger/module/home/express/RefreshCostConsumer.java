package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.module.vo.CostVO;

/**
 * Passes each CostVO to refreshCost, not applyCost, on the presenter.
 */
final class RefreshCostConsumer implements f.c.b_2 {
  private final ExpressHomePresenter owner;

  private RefreshCostConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static f.c.b_2 create(ExpressHomePresenter owner) {
    return new RefreshCostConsumer(owner);
  }

  @Override
  public void call(Object value) {
    owner.refreshCost((CostVO) value);
  }
}
