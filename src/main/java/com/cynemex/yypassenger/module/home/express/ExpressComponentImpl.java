package com.cynemex.yypassenger.module.home.express;

import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.route.RouteRepository;
import com.cynemex.yypassenger.data.user.UserRepository;

/**
 * Wires the express home screen: repository providers come from the AppComponent, and the
 * presenter is built from them and injected into the fragment.
 */
public final class ExpressComponentImpl implements ExpressComponent {
  private dagger.MembersInjector<ExpressHomeFragment> fragmentMembersInjector;

  private dagger.MembersInjector<ExpressHomePresenter> presenterMembersInjector;

  private javax.inject.Provider<ExpressHomePresenter> presenterProvider;

  private b.a.a_2<AccountRepository> accountRepositoryProvider;

  private b.a.a_2<OrderRepository> orderRepositoryProvider;

  private b.a.a_2<CacheStore> cacheStoreProvider;

  private javax.inject.Provider<ExpressHomeContract.ExpressHomeView> viewProvider;

  private b.a.a_2<AddressRepository> addressRepositoryProvider;

  private b.a.a_2<UserRepository> userRepositoryProvider;

  private b.a.a_2<RouteRepository> routeRepositoryProvider;

  /**
   * Builder.build() has already checked that both inputs are set, so initialize can read them
   * directly.
   */
  private ExpressComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider reads the repository from appComponent on every get() and fails with this
    // message if the component returns null.
    this.orderRepositoryProvider = new a.a.b_2() {
      private final AppComponent appComponent = builder.appComponent;

      public OrderRepository get() {
        return a.a.d_2.a(
            appComponent.orderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }

			// b() forwards to get() so callers using either method receive the same value.
			@Override
			public Object b() {
				return get();
			}
    };

    this.accountRepositoryProvider = new a.a.b_2() {
      private final AppComponent appComponent = builder.appComponent;

      public AccountRepository get() {
        return a.a.d_2.a(
            appComponent.accountRepository(),
            "Cannot return null from a non-@Nullable component method");
      }

			@Override
			public Object b() {
				return get();
			}
    };

    this.cacheStoreProvider = new a.a.b_2() {
      private final AppComponent appComponent = builder.appComponent;

      public CacheStore get() {
        return a.a.d_2.a(
            appComponent.cacheStore(),
            "Cannot return null from a non-@Nullable component method");
      }

			@Override
			public Object b() {
				return get();
			}
    };

    // Member injection for the presenter needs the account, order and cache providers, so those
    // three must be assigned before this line.
    this.presenterMembersInjector =
        ExpressPresenterMembersInjector.create(
            accountRepositoryProvider, orderRepositoryProvider, cacheStoreProvider);

    this.viewProvider =
        ExpressHomeModule_ProvidePresenterFactory.create(builder.expressModule);

    this.addressRepositoryProvider = new a.a.b_2() {
      private final AppComponent appComponent = builder.appComponent;

      public AddressRepository get() {
        return a.a.d_2.a(
            appComponent.addressRepository(),
            "Cannot return null from a non-@Nullable component method");
      }

			@Override
			public Object b() {
				return get();
			}
    };

    this.userRepositoryProvider = new a.a.b_2() {
      private final AppComponent appComponent = builder.appComponent;

      public UserRepository get() {
        return a.a.d_2.a(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }

			@Override
			public Object b() {
				return get();
			}
    };

    this.routeRepositoryProvider = new a.a.b_2() {
      private final AppComponent appComponent = builder.appComponent;

      public RouteRepository get() {
        return a.a.d_2.a(
            appComponent.routeRepository(),
            "Cannot return null from a non-@Nullable component method");
      }

			@Override
			public Object b() {
				return get();
			}
    };

    // The argument order must match ExpressPresenterFactory.create; every provider passed here has
    // to be assigned above it.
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
   * Injects the order repository and presenter into the fragment passed in.
   */
  @Override
  public void inject(ExpressHomeFragment expressHomeFragment) {
    fragmentMembersInjector.injectMembers(expressHomeFragment);
  }

  public static final class Builder {
    private ExpressHomeModule expressModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null is rejected here rather than later in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = a.a.d_2.a(appComponent);
      return this;
    }

    public Builder expressHomeModule(ExpressHomeModule expressModule) {
      this.expressModule = a.a.d_2.a(expressModule);
      return this;
    }

    /**
     * Both modules are required; a missing one throws IllegalStateException naming its class.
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
