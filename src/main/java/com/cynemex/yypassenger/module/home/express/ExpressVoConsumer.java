package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.module.vo.AddressInfo;


import rx.functions.Action1;

/**
 * Passes each AddressInfo to applyPlace; the presenter is captured when the instance is made, not
 * looked up per call.
 */
final /* synthetic */ class ExpressVoConsumer implements Action1 {
    private final ExpressHomePresenter arg$1;

    private ExpressVoConsumer(ExpressHomePresenter expressHomePresenter) {
        this.arg$1 = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressVoConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.applyPlace((AddressInfo) obj);
    }
}
