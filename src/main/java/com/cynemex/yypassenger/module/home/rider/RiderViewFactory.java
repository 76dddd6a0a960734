/*
 * Dagger factory that supplies the rider home view from a ProviderBox. get delegates to
 * provideView, which throws a NullPointerException with the given message when the box holds a
 * null view.
 */
package com.cynemex.yypassenger.module.home.rider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RiderViewFactory implements Factory {
  private final ProviderBox module;

  public RiderViewFactory(ProviderBox module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<RiderContract.RiderHomeView> create(ProviderBox module) {
    return new RiderViewFactory(module);
  }

  public RiderContract.RiderHomeView provideView() {
    return Preconditions.checkNotNull(
            module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }
}
