package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.CostVO;
import rx.functions.Action1;

/**
 * Success callback that passes each emitted CostVO to the presenter's applyCost.
 */
final class ForwardCostToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardCostToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardCostToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.applyCost(holder, (CostVO) value);
  }
}
