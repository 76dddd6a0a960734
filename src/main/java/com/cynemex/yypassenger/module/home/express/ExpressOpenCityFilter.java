/*
 * RxJava function that asks the bound presenter whether an AddressEntity lies in an open city and
 * returns the answer as the function's result.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.AddressEntity;


import rx.functions.Func1;

final class ExpressOpenCityFilter implements Func1 {
    private final ExpressHomePresenter presenter;

    private ExpressOpenCityFilter(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Func1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressOpenCityFilter(expressHomePresenter);
    }

    @Override
    public Object call(Object value) {
        // The result of isInOpenCity is returned as Object because the raw Func1 signature demands
        // it, autoboxed when primitive.
        return this.presenter.isInOpenCity((AddressEntity) value);
    }
}
