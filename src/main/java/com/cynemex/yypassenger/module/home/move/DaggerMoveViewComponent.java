package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.common.AppComponent;

/**
 * The move screen's component, written by hand (no annotation processor): joins the module's
 * factories and injectors to the app's repositories.
 */
public final class DaggerMoveViewComponent {
    private final a.a_2<MoveHomeFragment> fragmentInjector;

    private DaggerMoveViewComponent(Builder builder) {
        AppComponent app = builder.applicationComponent;
        b.a.a_2<MoveContract.MoveView> view = MoveViewModule_ProvideViewFactory.create(builder.moveViewModule);
        a.a_2<MovePresenter> presenterInjector = MovePresenterMembersInjector.create(
                app::accountRepository, app::orderRepository, app::cacheStore);
        b.a.a_2<MovePresenter> presenter = MovePresenterFactory.create(presenterInjector,
                () -> (MoveContract.MoveView) view.b(), app::addressRepository, app::userRepository,
                app::orderRepository, app::locationRepository, app::priceRepository, app::accountRepository);
        fragmentInjector = MoveHomeFragmentMembersInjector.create(app::orderRepository, presenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MoveHomeFragment fragment) {
        fragmentInjector.a(fragment);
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
