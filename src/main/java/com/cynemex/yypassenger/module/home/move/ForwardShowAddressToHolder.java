package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

/**
 * Success callback that passes each emitted AddressInfo to the presenter's showAddress.
 */
final class ForwardShowAddressToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardShowAddressToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardShowAddressToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.showAddress(holder, (AddressInfo) value);
  }
}
