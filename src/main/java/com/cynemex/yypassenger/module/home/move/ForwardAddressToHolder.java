package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import rx.functions.Action1;

/**
 * Success callback that passes each emitted AddressEntity to the presenter's saveAddress.
 */
final class ForwardAddressToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardAddressToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardAddressToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.saveAddress(holder, (AddressEntity) value);
  }
}
