package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.module.vo.CostVO;

/**
 * Forwards each value to presenter.applyCost. The value must be a CostVO, or the cast throws
 * ClassCastException.
 */
final class RiderCostConsumer implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderCostConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderCostConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.applyCost((CostVO) o);
  }
}
