/*
 * Contract between the express home presenter and its screen: the presenter drives the view only
 * through these calls, covering fare, origin, car model, home state, countdowns, booking and
 * loading indicators.
 */
package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;

import java.util.List;

public interface ExpressHomeContract {

    /**
     * The view side of the contract; BaseView is parameterised with Object, so any presenter type
     * can be bound.
     */
    interface ExpressHomeView extends BaseView<Object> {
        /**
         * couponMoney and differFare are boxed Doubles, so implementations must cope with null for
         * them, while actPaid is always a number.
         */
        void showCost(double actPaid, Double couponMoney, Double differFare);
        void showOrigin(AddressInfo addressInfo);
        void showCarModel(CarModelVO carModelVO);
        void switchState(HomeState homeState);
        /**
         * Takes whole seconds as an int, unlike showDepartTime, which takes a long.
         */
        void showCountdown(int seconds);
        void resetView();
        void openOrderDetail(String orderId);
        void showNoService();
        void showResources(List<ResourcesEntity> list);
        void showNoDriver();
        void resetWaiting();
        void showDepartTime(long time);
        void showBooking(boolean booking);
        void showFareLoading(boolean loading);
        void showMessage(String message);
        void hideLoading();
        void showRentMode();
    }
}
