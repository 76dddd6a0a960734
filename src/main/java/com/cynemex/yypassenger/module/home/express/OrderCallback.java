/*
 * Callback bound to one presenter that casts each emitted value to OrderEntity and passes it to
 * handleOrder; OrderConsumer routes the same type to handleOrderStatus.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.OrderEntity;
import rx.functions.Action1;

final class OrderCallback implements Action1 {
  private final ExpressHomePresenter owner;

  private OrderCallback(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new OrderCallback(owner);
  }

  @Override
  public void call(Object value) {
    owner.handleOrder((OrderEntity) value);
  }
}
