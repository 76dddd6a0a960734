/*
 * Success callback that forwards an emitted AddressInfo to MovePresenter.applyAddress, paired with
 * the presenter captured when the callback was built.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

final class ForwardVoToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardVoToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardVoToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.applyAddress(presenter, (AddressInfo) value);
  }
}
