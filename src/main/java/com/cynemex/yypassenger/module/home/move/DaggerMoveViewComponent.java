/*
 * Builds the move screen's object graph. The builder collects the app component and the view
 * module, the constructor turns them into providers, and inject fills a MoveHomeFragment through
 * the resulting members injector.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.common.AppComponent;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The move screen's component, written by hand (no annotation processor): joins the module's
 * factories and injectors to the app's repositories.
 */
public final class DaggerMoveViewComponent {
    private final MembersInjector<MoveHomeFragment> fragmentInjector;

    /**
     * Each app::x reference acts as a Provider that asks AppComponent on every get, so nothing is
     * cached here, and each presenter get builds a new MovePresenter. applicationComponent must be
     * set before build, because a method reference bound to null throws NullPointerException at
     * once.
     */
    private DaggerMoveViewComponent(Builder builder) {
        AppComponent app = builder.applicationComponent;
        Provider<MoveContract.MoveView> view = MoveViewModule_ProvideViewFactory.create(builder.moveViewModule);
        MembersInjector<MovePresenter> presenterInjector = MovePresenterMembersInjector.create(
                app::accountRepository, app::orderRepository, app::cacheStore);
        Provider<MovePresenter> presenter = MovePresenterFactory.create(presenterInjector,
                view, app::addressRepository, app::userRepository,
                app::orderRepository, app::locationRepository, app::priceRepository, app::accountRepository);
        fragmentInjector = MoveHomeFragmentMembersInjector.create(app::orderRepository, presenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fragment receives the order repository and a presenter drawn from the provider at the
     * time of this call.
     */
    public void inject(MoveHomeFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent applicationComponent;
        private MoveViewModule moveViewModule;

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
            return this;
        }

        public Builder moveViewModule(MoveViewModule moveViewModule) {
            this.moveViewModule = moveViewModule;
            return this;
        }

        public DaggerMoveViewComponent build() {
            return new DaggerMoveViewComponent(this);
        }
    }
}
