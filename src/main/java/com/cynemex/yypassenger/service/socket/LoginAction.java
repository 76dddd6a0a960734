/*
 * Rx success callback for the user-info fetch made when a socket opens: it hands the
 * PassengerEntity to SocketClient.saveUserInfo, which stores token and uuid and then sends the
 * login message.
 */
package com.cynemex.yypassenger.service.socket;

import com.cynemex.yypassenger.data.entity.PassengerEntity;
import rx.functions.Action1;

final class LoginAction implements Action1<PassengerEntity> {
    private final SocketService.SocketClient client;

    private LoginAction(SocketService.SocketClient client) {
        this.client = client;
    }

    public static Action1<PassengerEntity> create(SocketService.SocketClient client) {
        return new LoginAction(client);
    }

    @Override
    public void call(PassengerEntity passengerEntity) {
        client.saveUserInfo(passengerEntity);
    }
}
