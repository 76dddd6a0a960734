/*
 * Action1 that forwards each value it receives to presenter.applyCost, holding only that
 * presenter.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.module.vo.CostVO;
import rx.functions.Action1;

final class RiderCostConsumer implements Action1{
  private final RiderHomePresenter presenter;

  private RiderCostConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderCostConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    // A value that is not a CostVO throws ClassCastException at this cast.
    presenter.applyCost((CostVO) o);
  }
}
