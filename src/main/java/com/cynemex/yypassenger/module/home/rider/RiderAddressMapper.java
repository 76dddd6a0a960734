package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.AddressEntity;

/**
 * Maps an AddressEntity to the result of presenter.isCityOpen. Any other input type throws
 * ClassCastException.
 */
final class RiderAddressMapper implements f.c.e_2{
  private final RiderHomePresenter presenter;

  private RiderAddressMapper(RiderHomePresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.e_2 create(RiderHomePresenter presenter) {
    return new RiderAddressMapper(presenter);
  }

  @Override
  public Object call(Object o) {
    return presenter.isCityOpened((AddressEntity) o);
  }
}
