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
public final class MoveHolderProvider implements a.a.b_2<MovePresenter> {
  private final a.a_2<MovePresenter> holderProvider;

  private final b.a.a_2<MoveView> configProvider;

  private final b.a.a_2<AddressRepository> cacheProvider;

  private final b.a.a_2<UserRepository> tripRepoProvider;

  private final b.a.a_2<OrderRepository> userRepoProvider;

  private final b.a.a_2<LocationRepository> locationProvider;

  private final b.a.a_2<PriceRepository> orderRepoProvider;

  private final b.a.a_2<AccountRepository> priceRepoProvider;

  /**
   * Field names do not match the repository types they hold; the constructor argument order is
   * what counts.
   */
  public MoveHolderProvider(a.a_2<MovePresenter> holderProvider,
      b.a.a_2<MoveView> configProvider,
      b.a.a_2<AddressRepository> cacheProvider,
      b.a.a_2<UserRepository> tripRepoProvider,
      b.a.a_2<OrderRepository> userRepoProvider,
      b.a.a_2<LocationRepository> locationProvider,
      b.a.a_2<PriceRepository> orderRepoProvider,
      b.a.a_2<AccountRepository> priceRepoProvider) {
    // Asserts only fire with assertions enabled; otherwise a null provider fails later, on first
    // get.
    assert holderProvider != null;
    this.holderProvider = holderProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert tripRepoProvider != null;
    this.tripRepoProvider = tripRepoProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert orderRepoProvider != null;
    this.orderRepoProvider = orderRepoProvider;
    assert priceRepoProvider != null;
    this.priceRepoProvider = priceRepoProvider;
  }

  /**
   * Every call builds a fresh presenter, pulling each dependency from its provider at that moment.
   */
  public MovePresenter get() {
    // The new presenter is passed through the members injector before it is returned, so field
    // injection runs after construction.
    return a.a.c_2.a(
        holderProvider, new MovePresenter(configProvider.b(), locationProvider.b(),
            cacheProvider.b(), tripRepoProvider.b(), userRepoProvider.b(),
            orderRepoProvider.b(), priceRepoProvider.b()));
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
  public static a.a.b_2<MovePresenter> create(a.a_2<MovePresenter> holderProvider,
      b.a.a_2<MoveView> configProvider,
      b.a.a_2<AddressRepository> cacheProvider,
      b.a.a_2<UserRepository> tripRepoProvider,
      b.a.a_2<OrderRepository> userRepoProvider,
      b.a.a_2<LocationRepository> locationProvider,
      b.a.a_2<PriceRepository> orderRepoProvider,
      b.a.a_2<AccountRepository> priceRepoProvider) {
    return new MoveHolderProvider(
        holderProvider, configProvider, cacheProvider, tripRepoProvider, userRepoProvider,
        locationProvider, orderRepoProvider, priceRepoProvider);
  }
}
