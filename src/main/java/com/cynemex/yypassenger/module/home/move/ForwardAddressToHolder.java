/*
 * Rx success callback that casts the emitted value to AddressEntity and passes it, with the
 * presenter captured at create, to the static MovePresenter.saveAddress.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import rx.functions.Action1;

final class ForwardAddressToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardAddressToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardAddressToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.saveAddress(presenter, (AddressEntity) value);
  }
}
