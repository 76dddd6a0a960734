/*
 * Contract between TruckHomePresenter and the truck home screen, which TruckHomeFragment
 * implements by forwarding each call to a panel holder. The two default methods map the
 * presenter's loading calls onto BaseView's progress methods.
 */
package com.cynemex.yypassenger.module.home.truck;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;

import java.util.List;

public interface TruckHomeContract {

    /**
     * Calls from TruckHomePresenter into the truck home screen.
     */
    interface TruckHomeView extends BaseView<Object> {

        void setState(HomeState state);

        void setBookingEnabled(boolean booking);

        void setDepartTime(long time);

        void setStartAddress(AddressInfo address);

        void showNoAddress();

        void showCarLevels(List<CarTypeEntity> levels);

        void showPrice(double actPaid, double coupon);

        void showEstimateError(String message);

        void showNote(String note);

        void setWaitTime(int seconds);

        void onWaitTimeout();

        void resetWaiting();

        void openOrderDetail(String orderUuid);

        /**
         * The default ignores cancelable and always calls showProgress(true). An implementation
         * must override it to honour the flag.
         */
        default void showLoadingView(boolean cancelable) {
            showProgress(true);
        }

        /**
         * Hides the progress started by showLoadingView; it adds nothing to BaseView.hideProgress.
         */
        default void hideLoadingView() {
            hideProgress();
        }
    }
}
