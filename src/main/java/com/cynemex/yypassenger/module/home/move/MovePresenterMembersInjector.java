/*
 * Fills a MovePresenter's injected members from three providers. The account and order providers
 * are handed to PresenterMembersInjector, and the cache is read from its provider and assigned to
 * the field. The static create method is the factory entry point, and one instance keeps the
 * providers and can inject any number of presenters.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.common.PresenterMembersInjector;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MovePresenterMembersInjector implements MembersInjector<MovePresenter> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CacheStore> cacheProvider;

  public MovePresenterMembersInjector(Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CacheStore> cacheProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails later, inside injectMembers.
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override public void injectMembers(MovePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Account and order repositories go through the shared injector; only the cache is set
    // directly here.
    PresenterMembersInjector.injectTripRepo(instance, accountRepositoryProvider);
    PresenterMembersInjector.injectUserRepo(instance, orderRepositoryProvider);
    // get() is called once per injection, so each presenter receives whatever the provider returns
    // at that moment.
    instance.cache = cacheProvider.get();
  }

  public static MembersInjector<MovePresenter> create(Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CacheStore> cacheProvider) {
    return new MovePresenterMembersInjector(accountRepositoryProvider, orderRepositoryProvider, cacheProvider);
  }
}
