package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.location.LocationRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.price.PriceRepository;
import com.cynemex.yypassenger.data.user.UserRepository;
import com.cynemex.yypassenger.module.home.move.MoveContract.MoveView;

/**
 * Factory building a MovePresenter from seven constructor dependencies, then running member
 * injection on it.
 */
public final class MovePresenterFactory implements a.a.b_2<MovePresenter> {
  private final a.a_2<MovePresenter> membersInjector;

  private final b.a.a_2<MoveView> viewProvider;

  private final b.a.a_2<AddressRepository> addressRepositoryProvider;

  private final b.a.a_2<UserRepository> userRepositoryProvider;

  private final b.a.a_2<OrderRepository> orderRepositoryProvider;

  private final b.a.a_2<LocationRepository> locationProvider;

  private final b.a.a_2<PriceRepository> priceRepositoryProvider;

  private final b.a.a_2<AccountRepository> accountRepositoryProvider;

  public MovePresenterFactory(a.a_2<MovePresenter> membersInjector,
      b.a.a_2<MoveView> viewProvider,
      b.a.a_2<AddressRepository> addressRepositoryProvider,
      b.a.a_2<UserRepository> userRepositoryProvider,
      b.a.a_2<OrderRepository> orderRepositoryProvider,
      b.a.a_2<LocationRepository> locationProvider,
      b.a.a_2<PriceRepository> priceRepositoryProvider,
      b.a.a_2<AccountRepository> accountRepositoryProvider) {
    // Asserts only fire with assertions enabled; otherwise a null provider fails later, on first
    // get.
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
   * Every call builds a fresh presenter, pulling each dependency from its provider at that moment.
   */
  public MovePresenter get() {
    // The new presenter is passed through the members injector before it is returned, so field
    // injection runs after construction.
    return a.a.c_2.a(
        membersInjector, new MovePresenter(viewProvider.b(), locationProvider.b(),
            addressRepositoryProvider.b(), userRepositoryProvider.b(), orderRepositoryProvider.b(),
            priceRepositoryProvider.b(), accountRepositoryProvider.b()));
  }

  /**
   * Interface entry point; identical to get.
   */
  @Override public MovePresenter b() {
    return get();
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static a.a.b_2<MovePresenter> create(a.a_2<MovePresenter> membersInjector,
      b.a.a_2<MoveView> viewProvider,
      b.a.a_2<AddressRepository> addressRepositoryProvider,
      b.a.a_2<UserRepository> userRepositoryProvider,
      b.a.a_2<OrderRepository> orderRepositoryProvider,
      b.a.a_2<LocationRepository> locationProvider,
      b.a.a_2<PriceRepository> priceRepositoryProvider,
      b.a.a_2<AccountRepository> accountRepositoryProvider) {
    return new MovePresenterFactory(
        membersInjector, viewProvider, addressRepositoryProvider, userRepositoryProvider, orderRepositoryProvider,
        locationProvider, priceRepositoryProvider, accountRepositoryProvider);
  }
}
