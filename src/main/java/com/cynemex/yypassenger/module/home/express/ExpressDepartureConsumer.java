/*
 * RxJava action that applies each emitted AddressInfo as the departure through applyDeparture on
 * the bound presenter.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.module.vo.AddressInfo;


import rx.functions.Action1;

final class ExpressDepartureConsumer implements Action1 {
    private final ExpressHomePresenter presenter;

    private ExpressDepartureConsumer(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressDepartureConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object value) {
        // Expects view-side AddressInfo, not AddressEntity, so it must sit after a mapping step;
        // an entity here throws ClassCastException.
        this.presenter.applyDeparture((AddressInfo) value);
    }
}
