/*
 * Dependency-injection component that wires the express home screen. It builds repository
 * providers drawn from an AppComponent and a view provider from an ExpressHomeModule, then
 * combines them into a presenter provider, which is used to inject an ExpressHomeFragment.
 * Instances can only be created through Builder, which requires both the module and the
 * AppComponent before build succeeds. initialize creates every provider once, in dependency order,
 * and inject only delegates to the fragment injector.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.route.RouteRepository;
import com.cynemex.yypassenger.data.user.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExpressComponentImpl implements ExpressComponent {
  private dagger.MembersInjector<ExpressHomeFragment> fragmentMembersInjector;

  private dagger.MembersInjector<ExpressHomePresenter> presenterMembersInjector;

  private Provider<ExpressHomePresenter> presenterProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CacheStore> cacheStoreProvider;

  private Provider<ExpressHomeContract.ExpressHomeView> viewProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<RouteRepository> routeRepositoryProvider;

  private ExpressComponentImpl(Builder builder) {
    // This check runs only when JVM assertions are enabled; build() already rules out a missing
    // module or component.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own field when it is created and
    // asks it again on every get() call; a null result throws NullPointerException with the given
    // message instead of passing null into injection.
    this.orderRepositoryProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.orderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.accountRepositoryProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      public AccountRepository get() {
        return Preconditions.checkNotNull(
            appComponent.accountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheStoreProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      public CacheStore get() {
        return Preconditions.checkNotNull(
            appComponent.cacheStore(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter's members injector receives the account, order and cache providers, separately
    // from the providers given to ExpressPresenterFactory below.
    this.presenterMembersInjector =
        ExpressPresenterMembersInjector.create(
            accountRepositoryProvider, orderRepositoryProvider, cacheStoreProvider);

    this.viewProvider =
        ExpressHomeModule_ProvidePresenterFactory.create(builder.expressModule);

    this.addressRepositoryProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      public AddressRepository get() {
        return Preconditions.checkNotNull(
            appComponent.addressRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userRepositoryProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.routeRepositoryProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      public RouteRepository get() {
        return Preconditions.checkNotNull(
            appComponent.routeRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.presenterProvider =
        ExpressPresenterFactory.create(
            presenterMembersInjector,
            viewProvider,
            addressRepositoryProvider,
            userRepositoryProvider,
            orderRepositoryProvider,
            routeRepositoryProvider,
            accountRepositoryProvider);

    // This is built last because it depends on presenterProvider.
    this.fragmentMembersInjector = ExpressHomeFragmentMembersInjector.create(
        orderRepositoryProvider, presenterProvider);
  }

  /**
   * Fills the fragment's injected members from the order repository and presenter providers.
   */
  @Override
  public void inject(ExpressHomeFragment expressHomeFragment) {
    fragmentMembersInjector.injectMembers(expressHomeFragment);
  }

  /**
   * Collects the two required inputs; each setter returns this so calls can be chained.
   */
  public static final class Builder {
    private ExpressHomeModule expressModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException, so build() sees null only when the
     * setter was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder expressHomeModule(ExpressHomeModule expressModule) {
      this.expressModule = Preconditions.checkNotNull(expressModule);
      return this;
    }

    /**
     * The module is checked first, so when neither input is set the error names ExpressHomeModule.
     */
    public ExpressComponent build() {
      if (expressModule == null) {
        throw new IllegalStateException(ExpressHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ExpressComponentImpl(this);
    }
  }
}
