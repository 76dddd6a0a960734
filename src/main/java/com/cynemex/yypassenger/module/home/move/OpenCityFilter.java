package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;
import rx.functions.Func1;

/**
 * Open-city filter that needs the presenter, so unlike the shared mappers each presenter gets its own.
 */
final class OpenCityFilter implements Func1 {
  private final MovePresenter holder;

  private OpenCityFilter(MovePresenter holder) {
    this.holder = holder;
  }

  public static Func1 create(MovePresenter holder) {
    return new OpenCityFilter(holder);
  }

  /**
   * The presenter is passed with the address to the static isInOpenCity check; a value that is not
   * an AddressEntity fails the cast.
   */
  @Override public Object call(Object value) {
    return MovePresenter.isInOpenCity(holder, (AddressEntity) value);
  }
}
