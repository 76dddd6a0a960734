/*
 * Dagger factory for ExpressHomePresenter: it is built with providers for the view and five
 * repositories plus a members injector, and each get first runs the presenter constructor with
 * freshly provided values, then lets the members injector fill the remaining fields.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.user.UserRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.route.RouteRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get call builds a new presenter; whether the view and repositories are shared depends on
 * the scope of the supplied providers.
 */
public final class ExpressPresenterFactory implements Factory<ExpressHomePresenter> {
    /**
     * Runs after construction, so fields it sets are not yet available inside the presenter
     * constructor.
     */
    private final MembersInjector<ExpressHomePresenter> membersInjector;
    private final Provider<ExpressHomeContract.ExpressHomeView> viewProvider;
    private final Provider<AddressRepository> addressRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<RouteRepository> routeRepositoryProvider;
    private final Provider<AccountRepository> accountRepositoryProvider;

    /**
     * Takes providers in the order view, address, user, order, route, account; the presenter
     * constructor below uses a different order.
     */
    public ExpressPresenterFactory(MembersInjector<ExpressHomePresenter> membersInjector, Provider<ExpressHomeContract.ExpressHomeView> viewProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
        // Assert statements only run when assertions are enabled, so a null provider otherwise
        // surfaces later, as a NullPointerException in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
        assert userRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert orderRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert routeRepositoryProvider != null;
        this.routeRepositoryProvider = routeRepositoryProvider;
        assert accountRepositoryProvider != null;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static Factory<ExpressHomePresenter> create(MembersInjector<ExpressHomePresenter> membersInjector, Provider<ExpressHomeContract.ExpressHomeView> viewProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<RouteRepository> routeRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
        return new ExpressPresenterFactory(membersInjector, viewProvider, addressRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, routeRepositoryProvider, accountRepositoryProvider);
    }

    @Override
    public ExpressHomePresenter get() {
        // Constructor order is view, route, address, user, order, account; the route provider's
        // object must also be a MapRepository or this cast throws ClassCastException.
        ExpressHomePresenter expressHomePresenter = new ExpressHomePresenter(this.viewProvider.get(), (com.cynemex.yypassenger.data.map.MapRepository) this.routeRepositoryProvider.get(), this.addressRepositoryProvider.get(), this.userRepositoryProvider.get(), this.orderRepositoryProvider.get(), this.accountRepositoryProvider.get());
        // Member injection runs on the fully constructed presenter, and the same instance is
        // returned.
        return MembersInjectors.injectMembers(this.membersInjector, expressHomePresenter);
    }
}
