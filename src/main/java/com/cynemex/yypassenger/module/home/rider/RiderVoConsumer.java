package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

/**
 * Passes each AddressInfo to presenter.onOriginLocated. A value of any other type throws
 * ClassCastException.
 */
final class RiderVoConsumer implements Action1{
  private final RiderHomePresenter presenter;

  private RiderVoConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderVoConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onOriginLocated((AddressInfo) o);
  }
}
