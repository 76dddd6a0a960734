/*
 * RxJava action that passes each emitted OrderEntity to handleOrder on the presenter captured by
 * create.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.data.entity.OrderEntity;


import rx.functions.Action1;

final class ExpressOrderConsumer implements Action1 {
    private final ExpressHomePresenter presenter;

    private ExpressOrderConsumer(ExpressHomePresenter expressHomePresenter) {
        this.presenter = expressHomePresenter;
    }

    public static Action1 create(ExpressHomePresenter expressHomePresenter) {
        return new ExpressOrderConsumer(expressHomePresenter);
    }

    @Override
    public void call(Object value) {
        // A value of any other type fails this cast with ClassCastException.
        this.presenter.handleOrder((OrderEntity) value);
    }
}
