/*
 * Adapts RiderHomePresenter.updateOrderStatus to an RxJava success callback and passes the created
 * OrderEntity through unchanged; RiderWaitingConsumer instead feeds fetched orders to
 * refreshOrderStatus.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.OrderEntity;

import rx.functions.Action1;

/**
 * Moves on with the order the server created.
 */
final class RiderSubmitSuccessConsumer implements Action1<OrderEntity> {
    private final RiderHomePresenter presenter;

    private RiderSubmitSuccessConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<OrderEntity> create(RiderHomePresenter presenter) {
        return new RiderSubmitSuccessConsumer(presenter);
    }

    @Override
    public void call(OrderEntity value) {
        presenter.updateOrderStatus(value);
    }
}
