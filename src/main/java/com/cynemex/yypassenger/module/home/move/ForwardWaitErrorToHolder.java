/*
 * Error callback that casts the stream's Throwable and reports it through
 * MovePresenter.onWaitFailed for the presenter stored at create.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class ForwardWaitErrorToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardWaitErrorToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardWaitErrorToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.onWaitFailed(presenter, (Throwable) value);
  }
}
