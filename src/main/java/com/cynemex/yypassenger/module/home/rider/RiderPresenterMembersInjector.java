/*
 * Dagger members injector for RiderHomePresenter: it fills the account and order repositories
 * through PresenterMembersInjector helpers and sets the cache field directly from the CacheStore
 * provider.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.common.PresenterMembersInjector;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiderPresenterMembersInjector implements MembersInjector<RiderHomePresenter> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  public RiderPresenterMembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CacheStore> cacheStoreProvider) {
    // Assert-based null checks, active only when assertions are enabled.
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public void injectMembers(RiderHomePresenter instance) {
    // A null presenter is rejected with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members are set in this order: account, then order, then cache, with each provider called
    // once per injection.
    PresenterMembersInjector.injectAccountRepository(instance, accountRepositoryProvider);
    PresenterMembersInjector.injectOrderRepository(instance, orderRepositoryProvider);
    instance.cache = cacheStoreProvider.get();
  }

  public static MembersInjector<RiderHomePresenter> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new RiderPresenterMembersInjector(
        accountRepositoryProvider, orderRepositoryProvider, cacheStoreProvider);
  }
}
