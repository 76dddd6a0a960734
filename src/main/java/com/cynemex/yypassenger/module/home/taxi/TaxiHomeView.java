package com.cynemex.yypassenger.module.home.taxi;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;

/**
 * What the taxi presenter shows through its screen.
 */
public interface TaxiHomeView extends BaseView<Object> {
    void setState(HomeState state);

    /**
     * true expands the booking-time row and switches the confirm panel to booking mode.
     */
    void setShowOrderPanel(boolean show);

    void setOrderTime(long time);

    /** null: no address found. */
    void setOrigin(AddressInfo origin);

    /** The map point lies in a city without taxis. */
    void showNoAddress();

    void setPassenger(CarModelVO passenger);

    void setWord(String word);

    void clearOrderInfo();

    /** Seconds waited for a driver so far. */
    void showWaitTime(int seconds);

    void showWaitTimeout();

    /**
     * Closes any timeout dialog and shows the wait as zero again.
     */
    void resetWaiting();

    /** The order has moved on (UIEvent 100): opens its page. */
    void openOrderDetail(String orderUuid);
}
