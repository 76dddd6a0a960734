/*
 * Receives an emitted List and passes it, together with the captured presenter, to
 * MovePresenter.saveResources; the raw List cast checks only the outer type.
 */
package com.cynemex.yypassenger.module.home.move;

import java.util.List;
import rx.functions.Action1;

final class ForwardListToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardListToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardListToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.saveResources(presenter, (List) value);
  }
}
