package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.module.vo.AddressInfo;


import rx.functions.Action1;

/**
 * A raw Action1 built only through create. It keeps the presenter strongly reachable for as long
 * as a subscription holds it.
 */
final class ExpressSavedOriginConsumer implements Action1 {
    private final ExpressHomePresenter presenter;

    private ExpressSavedOriginConsumer(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressSavedOriginConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object value) {
        // Passes each AddressInfo to applySavedOrigin; the cast assumes that element type and
        // fails with ClassCastException on any other.
        this.presenter.applySavedOrigin((AddressInfo) value);
    }
}
