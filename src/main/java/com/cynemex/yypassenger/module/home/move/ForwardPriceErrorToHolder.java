/*
 * Error callback that casts the emitted Throwable and hands it to MovePresenter.onPriceFailed
 * along with the presenter captured when create was called.
 */
package com.cynemex.yypassenger.module.home.move;

import rx.functions.Action1;

final class ForwardPriceErrorToHolder implements Action1 {
  private final MovePresenter presenter;

  private ForwardPriceErrorToHolder(MovePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(MovePresenter presenter) {
    return new ForwardPriceErrorToHolder(presenter);
  }

  @Override public void call(Object value) {
    MovePresenter.onPriceFailed(presenter, (Throwable) value);
  }
}
