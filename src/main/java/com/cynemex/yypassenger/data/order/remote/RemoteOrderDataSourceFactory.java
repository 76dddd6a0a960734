/*
 * Builds RemoteOrderDataSource instances for Dagger from seven Providers, one for each API
 * interface. The constructor, or the static create method, stores the providers. Each get() then
 * asks every provider for an instance and passes them to the RemoteOrderDataSource constructor in
 * its parameter order.
 */
package com.cynemex.yypassenger.data.order.remote;

import com.cynemex.yypassenger.api.ExpressApi;
import com.cynemex.yypassenger.api.MoveApi;
import com.cynemex.yypassenger.api.OrderApi;
import com.cynemex.yypassenger.api.PassengerService;
import com.cynemex.yypassenger.api.RiderOrderService;
import com.cynemex.yypassenger.api.SpecialOrderService;
import com.cynemex.yypassenger.api.TruckOrderService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() with its narrower RemoteOrderDataSource return type
 * overrides the erased Object get().
 */
public final class RemoteOrderDataSourceFactory implements
    Factory {
  private final Provider<PassengerService> commonProvider;
  private final Provider<OrderApi> normalProvider;
  private final Provider<SpecialOrderService> specialProvider;
  private final Provider<ExpressApi> expressProvider;
  private final Provider<TruckOrderService> truckProvider;
  private final Provider<RiderOrderService> riderProvider;
  private final Provider<MoveApi> moveProvider;

  public RemoteOrderDataSourceFactory(
      Provider<PassengerService> commonProvider,
      Provider<OrderApi> normalProvider,
      Provider<SpecialOrderService> specialProvider,
      Provider<ExpressApi> expressProvider,
      Provider<TruckOrderService> truckProvider,
      Provider<RiderOrderService> riderProvider,
      Provider<MoveApi> moveProvider) {
    // These null checks are assert statements, so they run only when the JVM has assertions
    // enabled; otherwise a null provider is stored and fails at the first get().
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert normalProvider != null;
    this.normalProvider = normalProvider;
    assert specialProvider != null;
    this.specialProvider = specialProvider;
    assert expressProvider != null;
    this.expressProvider = expressProvider;
    assert truckProvider != null;
    this.truckProvider = truckProvider;
    assert riderProvider != null;
    this.riderProvider = riderProvider;
    assert moveProvider != null;
    this.moveProvider = moveProvider;
  }

  /**
   * Nothing is cached here: each call builds a new RemoteOrderDataSource. Whether two instances
   * share services depends on what each Provider returns; for example, a provider bound as a
   * singleton hands the same OrderApi to both.
   */
  public RemoteOrderDataSource get() {
    return new RemoteOrderDataSource(
        commonProvider.get(),
        normalProvider.get(),
        specialProvider.get(),
        expressProvider.get(),
        truckProvider.get(),
        riderProvider.get(),
        moveProvider.get());
  }

  /**
   * Static form of the constructor, typed as Factory<RemoteOrderDataSource>.
   */
  public static Factory<RemoteOrderDataSource> create(
      Provider<PassengerService> commonProvider,
      Provider<OrderApi> normalProvider,
      Provider<SpecialOrderService> specialProvider,
      Provider<ExpressApi> expressProvider,
      Provider<TruckOrderService> truckProvider,
      Provider<RiderOrderService> riderProvider,
      Provider<MoveApi> moveProvider) {
    // The raw factory is returned as Factory<RemoteOrderDataSource> by unchecked conversion; get()
    // on the result runs the same get() shown above.
    return new RemoteOrderDataSourceFactory(
        commonProvider,
        normalProvider,
        specialProvider,
        expressProvider,
        truckProvider,
        riderProvider,
        moveProvider);
  }
}
