/*
 * Rx success callback tied to one MovePresenter. Each emitted AddressInfo is passed to
 * onOrderCreated, which stores it as the destination, enters confirm and loads car levels.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.module.vo.AddressInfo;
import rx.functions.Action1;

final class OrderCreatedAction implements Action1 {
    private  final MovePresenter presenter;

    private OrderCreatedAction(MovePresenter presenter) {
        this.presenter = presenter;
    }
    public static Action1 of(MovePresenter presenter) {
        return new OrderCreatedAction(presenter);
    }


    @Override
    public void call(Object o) {
        AddressInfo addressInfo = (AddressInfo) o;
        presenter.onOrderCreated(addressInfo);
    }
}
