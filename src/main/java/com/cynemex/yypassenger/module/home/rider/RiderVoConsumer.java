package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * Passes each AddressInfo to presenter.onOrderConfirmed. A value of any other type throws
 * ClassCastException.
 */
final class RiderVoConsumer implements f.c.b_2{
  private final RiderHomePresenter presenter;

  private RiderVoConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.b_2 create(RiderHomePresenter presenter) {
    return new RiderVoConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onOrderConfirmed((AddressInfo) o);
  }
}
