/*
 * Success callback that casts each emission to CostVO and forwards it to MovePresenter.applyCost
 * along with the presenter captured at create.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.CostVO;
import rx.functions.Action1;

final class ForwardCostToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardCostToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardCostToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.applyCost(presenter, (CostVO) value);
  }
}
