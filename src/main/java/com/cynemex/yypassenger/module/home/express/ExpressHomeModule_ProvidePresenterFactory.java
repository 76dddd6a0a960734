/*
 * Factory that supplies the view held by an ExpressHomeModule, built once per module through
 * create.
 */
package com.cynemex.yypassenger.module.home.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressHomeModule_ProvidePresenterFactory
    implements Factory<ExpressHomeContract.ExpressHomeView> {
  private final ExpressHomeModule module;

  public ExpressHomeModule_ProvidePresenterFactory(ExpressHomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExpressHomeContract.ExpressHomeView get() {
    // A null view from the module is rejected with this message instead of being passed on to
    // whatever depends on the view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpressHomeContract.ExpressHomeView> create(ExpressHomeModule module) {
    return new ExpressHomeModule_ProvidePresenterFactory(module);
  }
}
