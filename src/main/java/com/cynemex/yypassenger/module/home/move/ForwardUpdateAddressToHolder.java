/*
 * Hands each emitted AddressInfo to MovePresenter.updateAddress along with the presenter given to
 * create, letting a stream subscriber reach the presenter's static update helper.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

final class ForwardUpdateAddressToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardUpdateAddressToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardUpdateAddressToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.updateAddress(presenter, (AddressInfo) value);
  }
}
