package com.cynemex.yypassenger.service.socket;

import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

/**
 * Fills SocketService's two repository fields; onCreate calls the app component's inject for this.
 */
public final class SocketServiceMembersInjector implements a.a_2<SocketService> {
    private final b.a.a_2<OrderRepository> orderRepositoryProvider;
    private final b.a.a_2<PassengerRepository> passengerRepositoryProvider;

    public SocketServiceMembersInjector(b.a.a_2<OrderRepository> orderRepositoryProvider, b.a.a_2<PassengerRepository> passengerRepositoryProvider) {
        // The asserts only run with assertions enabled; otherwise null providers are stored and
        // fail later in a(...).
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
    }

    public static a.a_2<SocketService> create(b.a.a_2<OrderRepository> orderRepositoryProvider, b.a.a_2<PassengerRepository> passengerRepositoryProvider) {
        return new SocketServiceMembersInjector(orderRepositoryProvider, passengerRepositoryProvider);
    }

    @Override
    public void a(SocketService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.orderRepository = orderRepositoryProvider.b();
            instance.passengerRepository = passengerRepositoryProvider.b();
        }
    }
}
