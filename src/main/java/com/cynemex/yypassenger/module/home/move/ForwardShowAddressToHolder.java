/*
 * Success callback that casts each emission to AddressInfo and passes it with the captured
 * presenter to MovePresenter.showAddress; a value of any other type throws ClassCastException.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

final class ForwardShowAddressToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardShowAddressToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardShowAddressToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.showAddress(presenter, (AddressInfo) value);
  }
}
