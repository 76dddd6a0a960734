package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

/**
 * Success callback that passes each emitted AddressInfo to the presenter's updateAddress.
 */
final class ForwardUpdateAddressToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardUpdateAddressToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardUpdateAddressToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.updateAddress(holder, (AddressInfo) value);
  }
}
