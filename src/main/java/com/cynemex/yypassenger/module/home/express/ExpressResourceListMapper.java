/*
 * Stateless RxJava mapping function that turns an emitted List into whatever
 * ExpressHomePresenter.asIterable returns for it.
 */
package com.cynemex.yypassenger.module.home.express;

import java.util.List;

import rx.functions.Func1;

final class ExpressResourceListMapper implements Func1 {
    private static final ExpressResourceListMapper instance = new ExpressResourceListMapper();

    private ExpressResourceListMapper() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        // The raw List cast checks only the container; element types are not verified here.
        return ExpressHomePresenter.asIterable((List) value);
    }
}
