package com.cynemex.yypassenger.service.socket;

/**
 * Stateless error handler shared as one instance; timer errors are only logged.
 */
final class ErrorLogAction implements f.c.b_2<Throwable> {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {

    }

    public static f.c.b_2<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        com.a.a.a_2.c(throwable);
    }
}
