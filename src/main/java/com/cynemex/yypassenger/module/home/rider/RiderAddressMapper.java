/*
 * Wraps presenter.isCityOpened as an untyped RxJava Func1, mapping each AddressEntity to whatever
 * that method returns.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import rx.functions.Func1;

final class RiderAddressMapper implements Func1{
  private final RiderHomePresenter presenter;

  private RiderAddressMapper(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(RiderHomePresenter presenter) {
    return new RiderAddressMapper(presenter);
  }

  @Override
  public Object call(Object o) {
    // Input of any other type throws ClassCastException here.
    return presenter.isCityOpened((AddressEntity) o);
  }
}
