package com.cynemex.yypassenger.module.home.move;

/**
 * Stateless, so one shared instance serves every subscription that needs it.
 */
final class ErrorLogAction implements f.c.b_2 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        // The cast fails if anything other than a Throwable is delivered.
        com.a.a.a_2.c((Throwable) throwable);
    }
}
