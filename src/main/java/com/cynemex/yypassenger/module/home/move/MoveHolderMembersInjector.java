package com.cynemex.yypassenger.module.home.move;

import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.common.PresenterMembersInjector;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;

/**
 * Fills MovePresenter fields that are set after construction rather than passed to the
 * constructor.
 */
public final class MoveHolderMembersInjector implements a.a_2<MovePresenter> {
  private final b.a.a_2<AccountRepository> tripRepoProvider;

  private final b.a.a_2<OrderRepository> userRepoProvider;

  private final b.a.a_2<CacheStore> utilsProvider;

  /**
   * Field names do not match their types; the account provider arrives first, the order provider
   * second.
   */
  public MoveHolderMembersInjector(b.a.a_2<AccountRepository> tripRepoProvider,
      b.a.a_2<OrderRepository> userRepoProvider,
      b.a.a_2<CacheStore> utilsProvider) {
    assert tripRepoProvider != null;
    this.tripRepoProvider = tripRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  /**
   * A null instance is rejected explicitly rather than failing inside an injection helper.
   */
  @Override public void a(MovePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Trip and user repositories go through the shared presenter injector; only the cache is set
    // directly here.
    PresenterMembersInjector.injectTripRepo(instance, tripRepoProvider);
    PresenterMembersInjector.injectUserRepo(instance, userRepoProvider);
    // The cache is read from its provider at injection time, once per presenter.
    instance.cache = utilsProvider.b();
  }

  public static a.a_2<MovePresenter> create(b.a.a_2<AccountRepository> tripRepoProvider,
      b.a.a_2<OrderRepository> userRepoProvider,
      b.a.a_2<CacheStore> utilsProvider) {
    return new MoveHolderMembersInjector(tripRepoProvider, userRepoProvider, utilsProvider);
  }
}
