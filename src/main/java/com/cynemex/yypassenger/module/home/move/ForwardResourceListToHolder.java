/*
 * Binds one MovePresenter per instance via create and forwards each emission; the raw List cast
 * verifies only the outer type, never the elements.
 */
package com.cynemex.yypassenger.module.home.move;

import java.util.List;
import rx.functions.Action1;

/**
 * Success callback that hands an emitted List to the presenter's postNearbyCars.
 */
final class ForwardResourceListToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardResourceListToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardResourceListToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.postNearbyCars(presenter, (List) value);
  }
}
