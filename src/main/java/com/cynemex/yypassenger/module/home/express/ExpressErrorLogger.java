/*
 * RxJava error action that only writes the emitted Throwable to the log through Logger.logError.
 */
package com.cynemex.yypassenger.module.home.express;

import com.logging.util.Logger;


import rx.functions.Action1;

final class ExpressErrorLogger implements Action1 {
    private static final ExpressErrorLogger instance = new ExpressErrorLogger();

    private ExpressErrorLogger() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object error) {
        // The value must be a Throwable; other types fail the cast before anything is logged.
        Logger.logError((Throwable) error);
    }
}
