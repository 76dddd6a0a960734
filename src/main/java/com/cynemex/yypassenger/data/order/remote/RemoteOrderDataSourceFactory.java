package com.cynemex.yypassenger.data.order.remote;

import com.cynemex.yypassenger.api.ExpressApi;
import com.cynemex.yypassenger.api.MoveApi;
import com.cynemex.yypassenger.api.OrderApi;
import com.cynemex.yypassenger.api.PassengerService;
import com.cynemex.yypassenger.api.RiderOrderService;
import com.cynemex.yypassenger.api.SpecialOrderService;
import com.cynemex.yypassenger.api.TruckOrderService;

import a.a.b_2;
import b.a.a_2;

/**
 * Provider-style factory for RemoteOrderDataSource; each get() builds a new instance, so nothing
 * is shared between calls unless the providers return shared services.
 */
public final class RemoteOrderDataSourceFactory implements
    b_2 {
  private final a_2<PassengerService> commonProvider;
  private final a_2<OrderApi> normalProvider;
  private final a_2<SpecialOrderService> specialProvider;
  private final a_2<ExpressApi> expressProvider;
  private final a_2<TruckOrderService> truckProvider;
  private final a_2<RiderOrderService> riderProvider;
  private final a_2<MoveApi> moveProvider;

  public RemoteOrderDataSourceFactory(
      a_2<PassengerService> commonProvider,
      a_2<OrderApi> normalProvider,
      a_2<SpecialOrderService> specialProvider,
      a_2<ExpressApi> expressProvider,
      a_2<TruckOrderService> truckProvider,
      a_2<RiderOrderService> riderProvider,
      a_2<MoveApi> moveProvider) {
    // Assertions run only when the JVM enables them; with them off, a null provider is stored and
    // fails later, inside get().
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
   * Asks every provider for its service again on each call and passes them in the constructor's
   * fixed order.
   */
  public RemoteOrderDataSource get() {
    return new RemoteOrderDataSource(
        commonProvider.b(),
        normalProvider.b(),
        specialProvider.b(),
        expressProvider.b(),
        truckProvider.b(),
        riderProvider.b(),
        moveProvider.b());
  }

  /**
   * Untyped entry point for b_2; it returns the same thing get() does.
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * Static form of the constructor, typed as b_2<RemoteOrderDataSource>.
   */
  public static b_2<RemoteOrderDataSource> create(
      a_2<PassengerService> commonProvider,
      a_2<OrderApi> normalProvider,
      a_2<SpecialOrderService> specialProvider,
      a_2<ExpressApi> expressProvider,
      a_2<TruckOrderService> truckProvider,
      a_2<RiderOrderService> riderProvider,
      a_2<MoveApi> moveProvider) {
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
