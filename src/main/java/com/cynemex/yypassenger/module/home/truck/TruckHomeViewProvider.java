package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.module.home.truck.TruckHomeContract.TruckHomeView;

public final class TruckHomeViewProvider implements a.a.b_2 {
  private final TruckHomeModule module;

  public TruckHomeViewProvider(TruckHomeModule module) {
    assert module != null;
    this.module = module;
  }

  public static a.a.b_2<TruckHomeView> create(TruckHomeModule module) {
    return new TruckHomeViewProvider(module);
  }

  public TruckHomeView get() {
    // A null view fails here with this message rather than reaching callers, so the module must be
    // built with a non-null view.
    return a.a.d_2.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }
}
