package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

/**
 * Passes each AddressInfo to presenter.restoreOrigin. A value of another type throws
 * ClassCastException.
 */
final class RiderVoShowConsumer implements Action1{
  private final RiderHomePresenter presenter;

  private RiderVoShowConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderVoShowConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.restoreOrigin((AddressInfo) o);
  }
}
