/*
 * A dependency-injection factory that supplies the view held by TruckHomeModule. get throws a
 * NullPointerException with the given message when the module holds no view, and the constructor's
 * assert is checked only when assertions are enabled.
 */
package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.module.home.truck.TruckHomeContract.TruckHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TruckHomeViewProvider implements Factory {
  private final TruckHomeModule module;

  public TruckHomeViewProvider(TruckHomeModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<TruckHomeView> create(TruckHomeModule module) {
    return new TruckHomeViewProvider(module);
  }

  public TruckHomeView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
