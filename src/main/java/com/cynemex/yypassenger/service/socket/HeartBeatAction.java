/*
 * Adapts SocketClient.onHeartBeatTick to an Rx Action1, so the 20-second interval that
 * SocketService starts after login drives heartbeats and reconnects for the client it was created
 * with.
 */
package com.cynemex.yypassenger.service.socket;

import rx.functions.Action1;

final class HeartBeatAction implements Action1<Long> {
    private final SocketService.SocketClient client;


    private HeartBeatAction(SocketService.SocketClient client) {
        this.client = client;
    }

    public static Action1<Long> create(SocketService.SocketClient client) {
        return new HeartBeatAction(client);
    }

    @Override
    public void call(Long tick) {
        client.onHeartBeatTick(tick);
    }
}
