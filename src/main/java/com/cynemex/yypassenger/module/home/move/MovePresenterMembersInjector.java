package com.cynemex.yypassenger.module.home.move;

import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.common.PresenterMembersInjector;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;

/**
 * Fills MovePresenter fields that are set after construction rather than passed to the
 * constructor.
 */
public final class MovePresenterMembersInjector implements a.a_2<MovePresenter> {
  private final b.a.a_2<AccountRepository> accountRepositoryProvider;

  private final b.a.a_2<OrderRepository> orderRepositoryProvider;

  private final b.a.a_2<CacheStore> cacheProvider;

  public MovePresenterMembersInjector(b.a.a_2<AccountRepository> accountRepositoryProvider,
      b.a.a_2<OrderRepository> orderRepositoryProvider,
      b.a.a_2<CacheStore> cacheProvider) {
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  /**
   * A null instance is rejected explicitly rather than failing inside an injection helper.
   */
  @Override public void a(MovePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Account and order repositories go through the shared injector; only the cache is set
    // directly here.
    PresenterMembersInjector.injectTripRepo(instance, accountRepositoryProvider);
    PresenterMembersInjector.injectUserRepo(instance, orderRepositoryProvider);
    // The cache is read from its provider at injection time, once per presenter.
    instance.cache = cacheProvider.b();
  }

  public static a.a_2<MovePresenter> create(b.a.a_2<AccountRepository> accountRepositoryProvider,
      b.a.a_2<OrderRepository> orderRepositoryProvider,
      b.a.a_2<CacheStore> cacheProvider) {
    return new MovePresenterMembersInjector(accountRepositoryProvider, orderRepositoryProvider, cacheProvider);
  }
}
