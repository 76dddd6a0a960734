package com.cynemex.yypassenger.service.socket;

import rx.functions.Action1;

/**
 * Hands the server's answer to an error upload to SocketService.handleMessage.
 */
final class SuccessAction implements Action1<String> {
    /**
     * Holds no state, so one shared instance serves every upload.
     */
    private static final SuccessAction INSTANCE = new SuccessAction();

    private SuccessAction() {
    }

    public static Action1<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(String message) {
        // A static handler, so no service instance is needed.
        SocketService.handleMessage(message);
    }
}
