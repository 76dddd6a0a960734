/*
 * Builds the rider home screen's object graph by hand. The constructor turns AppComponent
 * accessors into providers, builds the presenter provider on top of them, and keeps only the
 * fragment injector. A Builder must receive both an AppComponent and a ProviderBox before build is
 * called. After that, inject fills each fragment from that one injector.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the rider home screen: repository providers come from the AppComponent, the view from the
 * ProviderBox, and the presenter built from them is injected into the fragment.
 */
public final class RiderComponentBuilder implements RiderComponent {
    private final MembersInjector<RiderHomeFragment> fragmentInjector;

    private RiderComponentBuilder(Builder builder) {
        AppComponent app = builder.appComponent;
        // These are method references bound to app, so every get() calls the AppComponent accessor
        // again and scoping is whatever that accessor provides.
        Provider<AccountRepository> accountRepository = app::accountRepository;
        Provider<OrderRepository> orderRepository = app::orderRepository;
        Provider<CacheStore> cacheStore = app::cacheStore;
        MembersInjector<RiderHomePresenter> presenterInjector =
                RiderPresenterMembersInjector.create(accountRepository, orderRepository, cacheStore);
        // The arguments are positional and must follow the parameter order of
        // RiderPresenterFactory.create; the order and account providers are the same objects
        // passed to the members injector above.
        Provider<RiderHomePresenter> presenter = RiderPresenterFactory.create(
                presenterInjector,
                RiderViewFactory.create(builder.providerBox),
                app::locationRepository,
                app::addressRepository,
                orderRepository,
                app::userRepository,
                app::priceRepository,
                accountRepository);
        // Only this injector is kept as a field; the presenter provider lives on through it.
        fragmentInjector = RiderHomeFragmentMembersInjector.create(orderRepository, presenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(RiderHomeFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ProviderBox providerBox;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder providerBox(ProviderBox providerBox) {
            this.providerBox = Preconditions.checkNotNull(providerBox);
            return this;
        }

        /**
         * The fields start null and the setters reject null, so these checks catch a setter that
         * was never called.
         */
        public RiderComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (providerBox == null) {
                throw new IllegalStateException(ProviderBox.class.getCanonicalName() + " must be set");
            }
            return new RiderComponentBuilder(this);
        }
    }
}
