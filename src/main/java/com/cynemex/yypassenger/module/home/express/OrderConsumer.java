/*
 * Callback bound to one presenter that casts each emitted value to OrderEntity and hands it to
 * handleOrderStatus, unlike OrderCallback, which calls handleOrder.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.OrderEntity;
import rx.functions.Action1;

final class OrderConsumer implements Action1 {
  private final ExpressHomePresenter owner;

  private OrderConsumer(ExpressHomePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(ExpressHomePresenter owner) {
    return new OrderConsumer(owner);
  }

  @Override
  public void call(Object value) {
    owner.handleOrderStatus((OrderEntity) value);
  }
}
