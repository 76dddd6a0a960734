package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * Success callback that passes each emitted AddressInfo to the presenter's applyAddress.
 */
final class ForwardVoToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardVoToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardVoToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.applyAddress(holder, (AddressInfo) value);
  }
}
