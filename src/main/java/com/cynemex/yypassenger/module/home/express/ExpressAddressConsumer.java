/*
 * RxJava action that hands each emitted AddressEntity to saveAddress on the presenter passed to
 * create, so every instance writes into exactly one presenter.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.AddressEntity;


import rx.functions.Action1;

final class ExpressAddressConsumer implements Action1 {
    private final ExpressHomePresenter presenter;

    private ExpressAddressConsumer(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressAddressConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object value) {
        // The raw Action1 receives Object; any value that is not an AddressEntity fails here with
        // ClassCastException.
        this.presenter.saveAddress((AddressEntity) value);
    }
}
