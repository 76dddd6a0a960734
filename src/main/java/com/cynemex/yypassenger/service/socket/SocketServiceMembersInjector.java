/*
 * Dagger members injector for SocketService: create wraps the two repository providers, and
 * injectMembers writes one value from each provider into orderRepository and passengerRepository
 * of the given service. It holds no other state and never touches the socket. It must run before
 * SocketService uses orderRepository, which onOpen, onSocketEvent and uploadError all do.
 */
package com.cynemex.yypassenger.service.socket;

import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SocketServiceMembersInjector implements MembersInjector<SocketService> {
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;

    public SocketServiceMembersInjector(Provider<OrderRepository> orderRepositoryProvider, Provider<PassengerRepository> passengerRepositoryProvider) {
        // The asserts only run with assertions enabled; otherwise null providers are stored and
        // fail later in injectMembers(...).
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
    }

    public static MembersInjector<SocketService> create(Provider<OrderRepository> orderRepositoryProvider, Provider<PassengerRepository> passengerRepositoryProvider) {
        return new SocketServiceMembersInjector(orderRepositoryProvider, passengerRepositoryProvider);
    }

    @Override
    public void injectMembers(SocketService instance) {
        // A null service fails at once with a clear message instead of failing on the field
        // writes.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the providers again, so whether instances are shared depends on the
            // providers' scope.
            instance.orderRepository = orderRepositoryProvider.get();
            instance.passengerRepository = passengerRepositoryProvider.get();
        }
    }
}
