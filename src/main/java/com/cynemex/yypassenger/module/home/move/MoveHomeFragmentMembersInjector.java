/*
 * Dagger members injector for MoveHomeFragment. injectMembers first passes the fragment and the
 * repository provider to FragmentMembersInjector for the base-class members, then sets the
 * presenter field from its own provider. The presenter comes from that provider on every call.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.common.FragmentMembersInjector;
import com.cynemex.yypassenger.data.order.OrderRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoveHomeFragmentMembersInjector implements MembersInjector<MoveHomeFragment> {
    private final Provider<OrderRepository> repositoryProvider;

    private final Provider<MovePresenter> presenterProvider;

    public MoveHomeFragmentMembersInjector(Provider<OrderRepository> repositoryProvider, Provider<MovePresenter> presenterProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MoveHomeFragment> create(Provider<OrderRepository> repositoryProvider, Provider<MovePresenter> presenterProvider) {
        return new MoveHomeFragmentMembersInjector(repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MoveHomeFragment instance) {
        // A null fragment is rejected with NullPointerException before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        FragmentMembersInjector.inject(instance, repositoryProvider);
        instance.presenter = presenterProvider.get();
    }
}
