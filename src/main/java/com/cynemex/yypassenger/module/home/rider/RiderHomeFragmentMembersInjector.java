/*
 * Dagger members injector for RiderHomeFragment: it stores two providers and, on each injection,
 * fills the fragment's inherited order repository through FragmentMembersInjector and then sets
 * presenter from its provider.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.common.FragmentMembersInjector;
import com.cynemex.yypassenger.data.order.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiderHomeFragmentMembersInjector implements MembersInjector<RiderHomeFragment> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<RiderHomePresenter> presenterProvider;

  public RiderHomeFragmentMembersInjector(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RiderHomePresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at injection.
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RiderHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentMembersInjector.injectOrderRepository(instance, orderRepositoryProvider);
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // that provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RiderHomeFragment> create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<RiderHomePresenter> presenterProvider) {
    return new RiderHomeFragmentMembersInjector(orderRepositoryProvider, presenterProvider);
  }
}
