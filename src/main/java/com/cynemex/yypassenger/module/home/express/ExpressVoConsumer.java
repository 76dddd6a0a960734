/*
 * RxJava action that applies each emitted AddressInfo through applyPlace on the presenter captured
 * by create.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.module.vo.AddressInfo;


import rx.functions.Action1;

final class ExpressVoConsumer implements Action1 {
    private final ExpressHomePresenter presenter;

    private ExpressVoConsumer(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressVoConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object value) {
        // Expects view-side AddressInfo; an entity or other type fails the cast with
        // ClassCastException.
        this.presenter.applyPlace((AddressInfo) value);
    }
}
