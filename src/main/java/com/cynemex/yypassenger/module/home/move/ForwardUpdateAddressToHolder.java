package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * Success callback that passes each emitted AddressInfo to the presenter's updateAddress.
 */
final class ForwardUpdateAddressToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardUpdateAddressToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardUpdateAddressToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.updateAddress(holder, (AddressInfo) value);
  }
}
