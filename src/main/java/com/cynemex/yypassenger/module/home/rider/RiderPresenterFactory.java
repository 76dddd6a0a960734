/*
 * Dagger factory that builds RiderHomePresenter. get() asks each of the seven providers for one
 * value, passes them to the presenter constructor, and then runs the members injector on the new
 * instance before returning it. The constructor and the static create take the same eight
 * arguments and only store them. Field injection therefore always comes after construction, so the
 * presenter's constructor cannot rely on injected fields.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.user.UserRepository;
import com.cynemex.yypassenger.data.location.LocationRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.price.PriceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RiderPresenterFactory implements Factory<RiderHomePresenter> {
  /**
   * Runs after construction to fill field-injected members; it is not one of the constructor
   * arguments.
   */
  private final MembersInjector<RiderHomePresenter> presenterMembersInjector;

  private final Provider<RiderContract.RiderHomeView> viewProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PriceRepository> priceRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Here the order provider comes before the user provider, but in get() the presenter constructor
   * receives user before order, so the order of arguments has to be kept straight when either
   * signature changes.
   */
  public RiderPresenterFactory(
      MembersInjector<RiderHomePresenter> presenterMembersInjector,
      Provider<RiderContract.RiderHomeView> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // Null checks are assert statements, so they take effect only when the JVM runs with
    // assertions enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert priceRepositoryProvider != null;
    this.priceRepositoryProvider = priceRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RiderHomePresenter get() {
    // Each call creates a new presenter and calls every provider once; injectMembers returns that
    // same instance after filling its fields.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new RiderHomePresenter(
            viewProvider.get(),
            locationRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            priceRepositoryProvider.get(),
            accountRepositoryProvider.get()));
  }

  /**
   * Static entry point taking the same parameters in the same order as the constructor.
   */
  public static Factory<RiderHomePresenter> create(
      MembersInjector<RiderHomePresenter> presenterMembersInjector,
      Provider<RiderContract.RiderHomeView> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RiderPresenterFactory(
        presenterMembersInjector,
        viewProvider,
        locationRepositoryProvider,
        addressRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        priceRepositoryProvider,
        accountRepositoryProvider);
  }
}
