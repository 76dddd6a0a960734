package com.cynemex.yypassenger.module.home.express;

import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.common.PresenterMembersInjector;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter's injected members after construction: the user and car repositories through
 * shared helpers, then the cache field directly.
 */
public final class ExpressPresenterMembersInjector implements MembersInjector<ExpressHomePresenter> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<CacheStore> cacheStoreProvider;

    public ExpressPresenterMembersInjector(Provider<AccountRepository> provider, Provider<OrderRepository> provider2, Provider<CacheStore> provider3) {
        assert provider != null;
        this.accountRepositoryProvider = provider;
        assert provider2 != null;
        this.orderRepositoryProvider = provider2;
        assert provider3 != null;
        this.cacheStoreProvider = provider3;
    }

    public static MembersInjector<ExpressHomePresenter> create(Provider<AccountRepository> provider, Provider<OrderRepository> provider2, Provider<CacheStore> provider3) {
        return new ExpressPresenterMembersInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(ExpressHomePresenter expressHomePresenter) {
        // This check runs even with assertions disabled, unlike the asserts in the constructor.
        if (expressHomePresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterMembersInjector.injectUserRepository(expressHomePresenter, this.accountRepositoryProvider);
        PresenterMembersInjector.injectCarRepository(expressHomePresenter, this.orderRepositoryProvider);
        // Each call asks the provider again, so whether the presenter shares a cache depends on
        // how the provider is scoped.
        expressHomePresenter.cache = this.cacheStoreProvider.get();
    }
}
