package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

/**
 * Passes each map-drag AddressInfo to presenter.showOrigin. A value of another type throws
 * ClassCastException.
 */
final class RiderVoUpdateConsumer implements Action1{
  private final RiderHomePresenter presenter;

  private RiderVoUpdateConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderVoUpdateConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showOrigin((AddressInfo) o);
  }
}
