package com.cynemex.yypassenger.service.socket;

/**
 * Hands a failed error upload to SocketService.handleError.
 */
final class FailureAction implements f.c.b_2<Throwable> {
    private static final FailureAction INSTANCE = new FailureAction();

    private FailureAction() {
    }

    public static f.c.b_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        SocketService.handleError(throwable);
    }
}
