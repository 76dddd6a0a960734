package com.cynemex.yypassenger.module.home.move;

import java.util.List;

/**
 * Success callback that hands an emitted List to the presenter's postNearbyCars.
 */
final class ForwardResourceListToHolder implements f.c.b_2 {
  private final MovePresenter holder;

  private ForwardResourceListToHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.b_2 create(MovePresenter holder) {
    return new ForwardResourceListToHolder(holder);
  }

  @Override public void call(Object value) {
    MovePresenter.postNearbyCars(holder, (List) value);
  }
}
