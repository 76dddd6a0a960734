/*
 * Passes each OrderEntity an Rx stream emits, unchanged, to
 * RiderHomePresenter.onOrderStatusFetched, for use as the stream's success callback.
 */
package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.data.entity.OrderEntity;

import rx.functions.Action1;

/**
 * Applies the re-checked order.
 */
final class RiderWaitingStatusConsumer implements Action1<OrderEntity> {
    private final RiderHomePresenter presenter;

    private RiderWaitingStatusConsumer(RiderHomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so create is the only way to get one; each call builds a new
     * instance bound to the given presenter.
     */
    public static Action1<OrderEntity> create(RiderHomePresenter presenter) {
        return new RiderWaitingStatusConsumer(presenter);
    }

    @Override
    public void call(OrderEntity value) {
        presenter.onOrderStatusFetched(value);
    }
}
