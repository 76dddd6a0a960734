package com.cynemex.yypassenger.service.socket;

import com.cynemex.yypassenger.data.entity.PassengerEntity;
import rx.functions.Action1;

/**
 * Passes the user info fetched for a connect event on an open socket to the service, which reconnects when the
 * token changed.
 */
final class ConnectAction implements Action1<PassengerEntity> {
    private final SocketService service;

    private ConnectAction(SocketService service) {
        this.service = service;
    }

    /**
     * Each call builds a new action bound to the given service.
     */
    public static Action1<PassengerEntity> create(SocketService service) {
        return new ConnectAction(service);
    }

    @Override
    public void call(PassengerEntity passengerEntity) {
        // Whether to reconnect is decided by the service from this user's token; this action only
        // forwards.
        service.reconnectIfTokenChanged(passengerEntity);
    }
}
