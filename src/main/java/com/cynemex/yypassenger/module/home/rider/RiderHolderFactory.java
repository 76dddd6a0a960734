package com.cynemex.yypassenger.module.home.rider;

/**
 * Factory that provides the rider home view taken from the box.
 */
public final class RiderHolderFactory implements a.a.b_2 {
  private final ProviderBox module;

  public RiderHolderFactory(ProviderBox module) {
    // Only checked when assertions are enabled, so a null box otherwise fails later on first use.
    assert module != null;
    this.module = module;
  }

  public static a.a.b_2<RiderContract.RiderHomeView> create(ProviderBox module) {
    return new RiderHolderFactory(module);
  }

  public RiderContract.RiderHomeView provideHolder() {
    // Rejects a null view with this message instead of returning it.
    return a.a.d_2.a(
            module.getProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return provideHolder();
  }
}
