/*
 * Declares the calls that drive the move home screen: showing price, booking time, address, car
 * types, floor options, waiting progress and which screen state is active, plus resetting or
 * finishing the waiting step. MoveHomeFragment implements it by forwarding each call to one or
 * more of its three section holders.
 */
package com.cynemex.yypassenger.module.home.move;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.FloorOption;

import java.util.List;

public interface MoveContract {

    interface MoveView extends BaseView<Object> {

        void showPrice(double price, double coupon);

        void showBookingTime(long msec);

        void showState(HomeState state);

        void showAddress(AddressInfo info);

        void showCarTypes(List<CarTypeEntity> list);

        void showWords(String tip);

        void showFloorOptions(List<FloorOption> params);

        void setScheduled(boolean scheduled);

        void hideLoading();

        void openOrderDetail(String orderId);

        /**
         * The seconds waited are passed straight to the waiting holder.
         */
        void showWaitingStatus(int seconds);

        void hideConfirm();

        void showMessage(String msg);

        void resetWaiting();

        void finishWaiting();
    }


}
