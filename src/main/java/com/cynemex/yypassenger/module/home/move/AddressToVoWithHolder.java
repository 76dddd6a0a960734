package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.entity.AddressEntity;

/**
 * Mapper that needs the presenter, so unlike the shared mappers a new instance is made per holder.
 */
final class AddressToVoWithHolder implements f.c.e_2 {
  private final MovePresenter holder;

  private AddressToVoWithHolder(MovePresenter holder) {
    this.holder = holder;
  }

  public static f.c.e_2 create(MovePresenter holder) {
    return new AddressToVoWithHolder(holder);
  }

  @Override public Object call(Object value) {
    return MovePresenter.isInOpenCity(holder, (AddressEntity) value);
  }
}
