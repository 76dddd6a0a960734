/*
 * Runs the express confirm panel: it wires the instant/booking tab, the depart-time row, the
 * passenger and fare views, the relocate button and the call button to the presenter, and the
 * presenter's results come back through the show and set methods. Only showCost enables the call
 * button, while setProgressVisible(true), showCostMessage and resetView disable it, so an order
 * can be placed only while a fare is shown. bookingTime mirrors the last time set or shown and
 * seeds the time picker.
 */
package com.cynemex.yypassenger.module.home.express;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.utils.IconBuilder;
import com.cynemex.utils.PriceTextBuilder;
import com.cynemex.utils.TimeFormatter;
import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassActivity;
import com.cynemex.yypassenger.module.vo.CarModelVO;
import com.cynemex.yypassenger.view.dialog.TimePickerDialog;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Confirm panel of the express home: instant or booking tab, depart time, fare, passenger and the
 * call button.
 */
public class ExpressConfirmHolder {
    private final View rootView;
    private final ExpressHomePresenter presenter;
    private final ExpressHomeFragment host;
    private final SegmentTabLayout bookingTab;
    private final View bookingTimeRow;
    private final TextView tvBookingTime;
    private final TextView tvCost;
    private final TextView tvCoupons;
    private final BounceLoading loading;
    private final TextView tvPerson;
    private final TextView tvCall;
    /**
     * The last time set or shown, used as the picker's starting value.
     */
    private long bookingTime;

    public ExpressConfirmHolder(View view, ExpressHomePresenter presenter, ExpressHomeFragment host) {
        this.rootView = view;
        this.presenter = presenter;
        this.host = host;
        bookingTab = view.findViewById(R.id.stl_express_booking_tab);
        bookingTimeRow = view.findViewById(R.id.ll_express_booking_time);
        tvBookingTime = view.findViewById(R.id.tv_express_booking_time);
        tvCost = view.findViewById(R.id.tv_express_cost);
        tvCoupons = view.findViewById(R.id.tv_express_coupons);
        loading = view.findViewById(R.id.bl_express_loading);
        tvPerson = view.findViewById(R.id.tv_express_person);
        tvCall = view.findViewById(R.id.tv_express_call);
        ImageView ivLocate = view.findViewById(R.id.iv_express_locate);
        // Two icon states are given in turn, one tinted icon_main_press and one tinted icon_main,
        // both size 35 with padding 5, before the result goes into the relocate button.
        IconBuilder.create(true, CommonIcons.IconNames.txi_map_relocation)
                .size(35).padding(5).tint(R.color.icon_main_press).background(R.color.white)
                .icon(CommonIcons.IconNames.txi_map_relocation)
                .size(35).padding(5).tint(R.color.icon_main).background(R.color.white)
                .into(ivLocate);

        bookingTab.setTabData(host.getResources().getStringArray(R.array.taxi_booking_tab));
        bookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 means instant and any other tab means booking, matching showBooking, which
                // selects tab 1 for booking.
                if (position == 0) {
                    presenter.switchToCommon();
                } else {
                    presenter.switchToBooking();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // a burst of taps places one order
        RxView.clicks(tvCall).throttleFirst(1L, TimeUnit.SECONDS).subscribe(ExpressConfirmCallListener.create(this));
        View.OnClickListener click = this::onClick;
        ivLocate.setOnClickListener(click);
        bookingTimeRow.setOnClickListener(click);
        tvPerson.setOnClickListener(click);
        tvCost.setOnClickListener(click);
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_express_locate:
                presenter.postMapPadding();
                break;
            // The picker opens at the last known time, and its choice returns through updateTime.
            case R.id.ll_express_booking_time:
                new TimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), bookingTime,
                        ExpressConfirmTimeListener.create(this)).show();
                break;
            case R.id.tv_express_person:
                // Picking a passenger needs a signed-in user, so without one the login screen
                // opens instead.
                if (presenter.isLoggedIn()) {
                    PassActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.tv_express_cost:
                // CostDetailActivity reads its extra without a null check, so the detail page
                // opens only once the presenter holds an estimate.
                if (presenter.cost != null) {
                    CostDetailActivity.start(host.getContext(), ServiceType.EXPRESS, presenter.cost);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The argument is always null, the only Void value, and is ignored; each tap that passes the
     * throttle submits once.
     */
    void onCallClick(Void click) {
        presenter.submitOrder();
    }

    void updateTime(long time) {
        bookingTime = time;
        presenter.setDepartTime(time);
    }

    void showDepartTime(long time) {
        bookingTime = time;
        tvBookingTime.setText(TimeFormatter.format(time));
    }

    void showCarModel(CarModelVO passenger) {
        tvPerson.setText(passenger != null ? passenger.getName() : host.getString(R.string.pass_title));
    }

    /**
     * A fare arrived: ordering and the fare detail are enabled again.
     */
    void showCost(double cost, Double coupons) {
        // Both controls are re-enabled here because the progress state and showCostMessage turn
        // them off. The fare gets one decimal, so 23 shows as 23.0, and a null coupon hides the
        // saving line.
        tvCall.setEnabled(true);
        tvCost.setClickable(true);
        PriceTextBuilder.create(host.getString(R.string.yue))
                .amount(String.format(Locale.CHINA, "%.01f", cost)).size(25, rootView.getContext())
                .suffix(host.getString(R.string.yuan))
                .into(tvCost);
        if (coupons != null) {
            tvCoupons.setVisibility(View.VISIBLE);
            tvCoupons.setText(host.getString(R.string.saving_money, String.format(Locale.CHINA, "%.01f", coupons)));
        } else {
            tvCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding the progress shows the fare view again but leaves the call button and the coupon line
     * as they were; showCost or showCostMessage then sets them.
     */
    void setProgressVisible(boolean visible) {
        if (visible) {
            loading.start();
            tvCost.setVisibility(View.GONE);
            tvCoupons.setVisibility(View.GONE);
            tvCall.setEnabled(false);
        } else {
            loading.stop();
            tvCost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No fare: the message takes the fare's place and ordering is disabled.
     */
    void showCostMessage(String message) {
        // Disabling the fare tap as well keeps the message from opening a detail page.
        tvCall.setEnabled(false);
        tvCost.setClickable(false);
        tvCost.setText(message);
        tvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        tvCoupons.setVisibility(View.GONE);
    }

    void showBooking(boolean booking) {
        bookingTab.setCurrentTab(booking ? 1 : 0);
        bookingTimeRow.setVisibility(booking ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the panel to its empty state: no fare, no coupons, the default passenger label, and
     * ordering off until the next showCost.
     */
    void resetView() {
        tvCall.setEnabled(false);
        tvCost.setText(null);
        tvCoupons.setVisibility(View.GONE);
        tvPerson.setText(R.string.pass_title);
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
