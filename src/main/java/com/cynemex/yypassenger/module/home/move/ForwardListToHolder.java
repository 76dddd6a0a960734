package com.cynemex.yypassenger.module.home.move;

import java.util.List;
import rx.functions.Action1;

/**
 * Success callback that hands an emitted List to the presenter's saveResources.
 */
final class ForwardListToHolder implements Action1 {
  private final MovePresenter holder;

  private ForwardListToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static Action1 create(MovePresenter holder) {
    return new ForwardListToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.saveResources(holder, (List) value);
  }
}
