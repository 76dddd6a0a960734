/*
 * Wraps presenter.onAddressSelected as an untyped RxJava Action1, holding only the presenter it
 * was created with.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import rx.functions.Action1;

final class RiderAddressConsumer implements Action1{
  private final RiderHomePresenter presenter;

  private RiderAddressConsumer(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RiderHomePresenter presenter) {
    return new RiderAddressConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    // A value that is not an AddressEntity fails this cast with ClassCastException before the
    // presenter is reached.
    presenter.onAddressSelected((AddressEntity) o);
  }
}
