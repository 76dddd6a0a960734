package com.cynemex.yypassenger.module.home.express;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;

import java.util.List;

public interface ExpressHomeContract {

    interface ExpressHomeView extends BaseView<Object> {
        /**
         * The first coordinate is a primitive double, so it cannot be null; the other two are
         * boxed and may be.
         */
        void showCoordinates(double d, Double d2, Double d3);
        void showOrigin(AddressInfo addressInfo);
        void showOrder(CarModelVO carModelVO);
        void switchState(HomeState homeState);
        void showTab(int i);
        void resetView();
        void showNotice(String str);
        void showEmpty();
        void showResources(List<ResourcesEntity> list);
        void showNoDriver();
        void finishPage();
        /**
         * Wait time is passed as a long; its unit is set by the caller.
         */
        void showDepartTime(long j);
        void showBooking(boolean z);
        void showFareLoading(boolean z);
        void showMessage(String str);
        /**
         * View operations the presenter drives; a View implementation must handle each, including
         * the empty and no-driver states.
         */
        void hideLoading();
        void showRentMode();
    }
}
