package com.cynemex.yypassenger.module.home.move;

import java.util.List;
import rx.functions.Action1;

/**
 * Success callback that hands an emitted List to the presenter's postNearbyCars.
 */
final class ForwardResourceListToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardResourceListToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardResourceListToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.postNearbyCars(holder, (List) value);
  }
}
