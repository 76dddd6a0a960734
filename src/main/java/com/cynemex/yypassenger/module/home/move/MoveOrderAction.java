/*
 * Rx callback that casts each emitted item to OrderEntity and passes it with the held presenter to
 * MovePresenter.refreshOrderSubStatus; other item types throw ClassCastException.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.OrderEntity;
import rx.functions.Action1;

final class MoveOrderAction implements Action1 {
  private final MovePresenter presenter;

  private MoveOrderAction(MovePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object order) {
    MovePresenter.refreshOrderSubStatus(presenter, (OrderEntity) order);
  }

  public static Action1 create(MovePresenter presenter) {
    return new MoveOrderAction(presenter);
  }
}
