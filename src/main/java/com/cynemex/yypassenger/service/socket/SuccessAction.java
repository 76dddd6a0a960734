package com.cynemex.yypassenger.service.socket;

/**
 * Hands the server's answer to an error upload to SocketService.handleMessage.
 */
final class SuccessAction implements f.c.b_2<String> {
    private static final SuccessAction INSTANCE = new SuccessAction();

    private SuccessAction() {
    }

    public static f.c.b_2<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(String message) {
        SocketService.handleMessage(message);
    }
}
