package com.cynemex.yypassenger.module.home.rider;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;

/**
 * The calls the rider presenter makes on its screen.
 */
public interface RiderContract {
    interface RiderHomeView extends BaseView<Object> {
        void showCost(double cost, double coupons);

        void showBookingTime(long startTime);

        void showStage(HomeState stage);

        void showAddress(AddressInfo address);

        void showWords(String words);

        void setBookingMode(boolean booking);

        void resetHome();

        /**
         * The dragged-to city is not open; the same as resetHome.
         */
        void showCityNotOpened();

        void showCountdown(int countdown);

        void openOrderDetail(String orderNo);

        void resetWaiting();

        void showCostText(String costText);

        /**
         * The waiting limit is reached: the waiting panel offers to call again or cancel.
         */
        void showWaitTimeout();
    }
}
