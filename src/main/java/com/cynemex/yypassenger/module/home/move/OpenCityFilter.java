package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;

/**
 * Open-city filter that needs the presenter, so unlike the shared mappers each presenter gets its own.
 */
final class OpenCityFilter implements f.c.e_2 {
  private final MovePresenter holder;

  private OpenCityFilter(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.e_2 create(MovePresenter holder) {
    return new OpenCityFilter(holder);
  }

  @Override public Object call(Object value) {
    return MovePresenter.isInOpenCity(holder, (AddressEntity) value);
  }
}
