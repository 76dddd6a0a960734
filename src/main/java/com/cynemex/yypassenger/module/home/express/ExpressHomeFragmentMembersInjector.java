/*
 * Fills an ExpressHomeFragment's fields: the repository is set through FragmentMembersInjector,
 * then presenter is taken from its provider. Both providers are fixed at construction, and the
 * asserts check them only when the JVM runs with assertions enabled.
 */
package com.cynemex.yypassenger.module.home.express;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.cynemex.yypassenger.common.FragmentMembersInjector;
import com.cynemex.yypassenger.data.order.OrderRepository;

public final class ExpressHomeFragmentMembersInjector
    implements MembersInjector<ExpressHomeFragment> {
  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<ExpressHomePresenter> presenterProvider;

  public ExpressHomeFragmentMembersInjector(
      Provider<OrderRepository> repositoryProvider,
      Provider<ExpressHomePresenter> presenterProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpressHomeFragment> create(
      Provider<OrderRepository> repositoryProvider,
      Provider<ExpressHomePresenter> presenterProvider) {
    return new ExpressHomeFragmentMembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExpressHomeFragment instance) {
    // A null fragment fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentMembersInjector.injectRepository(instance, repositoryProvider);
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider passed to create.
    instance.presenter = presenterProvider.get();
  }
}
