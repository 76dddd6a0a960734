/*
 * Forwards an Rx stream error to the captured presenter's onSearchFailed, called as an instance
 * method rather than through a static helper that takes the presenter.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class ForwardSearchErrorToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardSearchErrorToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardSearchErrorToHolder(presenter);
  }

  @Override public void call(Object value) {
    presenter.onSearchFailed((Throwable) value);
  }
}
