/*
 * Makes MovePresenter instances for Dagger. It holds one provider per constructor dependency plus
 * a members injector, and each get builds a fresh presenter and then injects its remaining
 * members. create is a static form of the constructor, and it is how DaggerMoveViewComponent
 * obtains the factory.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.location.LocationRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.price.PriceRepository;
import com.cynemex.yypassenger.data.user.UserRepository;
import com.cynemex.yypassenger.module.home.move.MoveContract.MoveView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Nothing is scoped: every get calls every provider once and returns a new presenter, so two calls
 * never share one.
 */
public final class MovePresenterFactory implements Factory<MovePresenter> {
  private final MembersInjector<MovePresenter> membersInjector;

  private final Provider<MoveView> viewProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<PriceRepository> priceRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public MovePresenterFactory(MembersInjector<MovePresenter> membersInjector,
      Provider<MoveView> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<LocationRepository> locationProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert priceRepositoryProvider != null;
    this.priceRepositoryProvider = priceRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Arguments are matched by name, not by create's order. The location provider, create's sixth
   * parameter, becomes the constructor's second argument. The members injector runs after
   * construction, so the fields it sets are not yet available inside the constructor.
   */
  public MovePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MovePresenter(viewProvider.get(), locationProvider.get(),
            addressRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(),
            priceRepositoryProvider.get(), accountRepositoryProvider.get()));
  }

  /**
   * Takes the same parameter order as the constructor; DaggerMoveViewComponent passes method
   * references to AppComponent as the repository providers.
   */
  public static Factory<MovePresenter> create(MembersInjector<MovePresenter> membersInjector,
      Provider<MoveView> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<LocationRepository> locationProvider,
      Provider<PriceRepository> priceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MovePresenterFactory(
        membersInjector, viewProvider, addressRepositoryProvider, userRepositoryProvider, orderRepositoryProvider,
        locationProvider, priceRepositoryProvider, accountRepositoryProvider);
  }
}
