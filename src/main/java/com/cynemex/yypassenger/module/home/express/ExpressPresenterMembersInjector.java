/*
 * Dagger members injector for ExpressHomePresenter: it fills the presenter's injectable fields
 * after construction, two through shared helpers in PresenterMembersInjector and the cache by
 * direct field assignment.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.common.PresenterMembersInjector;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Used by the presenter factory after it calls the constructor, so everything set here arrives
 * after the constructor has run.
 */
public final class ExpressPresenterMembersInjector implements MembersInjector<ExpressHomePresenter> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<CacheStore> cacheStoreProvider;

    /**
     * Providers are stored, not resolved, so each injectMembers call fetches current values from
     * them.
     */
    public ExpressPresenterMembersInjector(Provider<AccountRepository> accountRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<CacheStore> cacheStoreProvider) {
        assert accountRepositoryProvider != null;
        this.accountRepositoryProvider = accountRepositoryProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert cacheStoreProvider != null;
        this.cacheStoreProvider = cacheStoreProvider;
    }

    public static MembersInjector<ExpressHomePresenter> create(Provider<AccountRepository> accountRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<CacheStore> cacheStoreProvider) {
        return new ExpressPresenterMembersInjector(accountRepositoryProvider, orderRepositoryProvider, cacheStoreProvider);
    }

    /**
     * A null presenter is rejected with NullPointerException before any provider is touched.
     */
    @Override
    public void injectMembers(ExpressHomePresenter expressHomePresenter) {
        if (expressHomePresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Delegates to the shared helpers, passing the account provider and the order provider
        // respectively.
        PresenterMembersInjector.injectUserRepository(expressHomePresenter, this.accountRepositoryProvider);
        PresenterMembersInjector.injectCarRepository(expressHomePresenter, this.orderRepositoryProvider);
        // Direct assignment means the cache field must be visible within this package; it is set
        // last, after the two helper injections.
        expressHomePresenter.cache = this.cacheStoreProvider.get();
    }
}
