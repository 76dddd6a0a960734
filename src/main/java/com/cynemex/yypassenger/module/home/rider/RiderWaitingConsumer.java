/*
 * Adapts RiderHomePresenter.refreshOrderStatus to an RxJava success callback bound to one
 * presenter; a submitted order takes a different route, through RiderSubmitSuccessConsumer to
 * updateOrderStatus.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.OrderEntity;

import rx.functions.Action1;

/**
 * Refreshes the waiting state from the order fetched on resume.
 */
final class RiderWaitingConsumer implements Action1<OrderEntity> {
    private final RiderHomePresenter presenter;

    private RiderWaitingConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<OrderEntity> create(RiderHomePresenter presenter) {
        return new RiderWaitingConsumer(presenter);
    }

    @Override
    public void call(OrderEntity value) {
        presenter.refreshOrderStatus(value);
    }
}
