package com.cynemex.yypassenger.service.socket;

/**
 * Forwards each timer tick to the client's heartbeat check; the tick value is not used for timing.
 */
final class HeartBeatAction implements f.c.b_2<Long> {
    private final SocketService.SocketClient client;


    private HeartBeatAction(SocketService.SocketClient client) {
        this.client = client;
    }

    public static f.c.b_2<Long> create(SocketService.SocketClient client) {
        return new HeartBeatAction(client);
    }

    @Override
    public void call(Long tick) {
        client.onHeartBeatTick(tick);
    }
}
