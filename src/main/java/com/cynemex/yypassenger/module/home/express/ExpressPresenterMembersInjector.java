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
    private final Provider<AccountRepository> userRepositoryProvider;
    private final Provider<OrderRepository> carRepositoryProvider;
    private final Provider<CacheStore> utilsProvider;

    public ExpressPresenterMembersInjector(Provider<AccountRepository> provider, Provider<OrderRepository> provider2, Provider<CacheStore> provider3) {
        assert provider != null;
        this.userRepositoryProvider = provider;
        assert provider2 != null;
        this.carRepositoryProvider = provider2;
        assert provider3 != null;
        this.utilsProvider = provider3;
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
        PresenterMembersInjector.injectUserRepository(expressHomePresenter, this.userRepositoryProvider);
        PresenterMembersInjector.injectCarRepository(expressHomePresenter, this.carRepositoryProvider);
        // Each call asks the provider again, so whether the presenter shares a cache depends on
        // how the provider is scoped.
        expressHomePresenter.cache = this.utilsProvider.get();
    }
}
