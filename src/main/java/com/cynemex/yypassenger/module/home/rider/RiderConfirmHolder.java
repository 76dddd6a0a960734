/*
 * Drives the rider order-confirmation panel: binds its views, sets up the relocate icon and the
 * realtime/booking tab switch, and turns taps into presenter calls or screen launches. Callers
 * update the panel through the package-private setters for cost, words, booking time and booking
 * mode. bookingTime is shared by the tab listener, setBookingMode, the time setters and the time
 * picker, which opens seeded with it. Choosing realtime, by tab or by setBookingMode, resets it to
 * 0.
 */
package com.cynemex.yypassenger.module.home.rider;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.utils.IconBuilder;
import com.cynemex.utils.PriceTextBuilder;
import com.cynemex.utils.TimeFormatter;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.sendword.SendWordActivity;
import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

import java.util.Locale;

public class RiderConfirmHolder {
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_words)
    TextView mTvConfirmWords;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;

    private final View rootView;
    private final RiderHomePresenter presenter;
    private long bookingTime;
    private final RiderHomeFragment host;

    public RiderConfirmHolder(View view, RiderHomePresenter presenter, RiderHomeFragment host) {
        this.rootView = view;
        this.presenter = presenter;
        this.host = host;
        // Views must be bound before initViews and initListeners run, because both use the bound
        // fields and would otherwise hit null views.
        ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
    }

    private void initViews() {
        // 设置 图标
        IconBuilder.selector(true, CommonIcons.IconNames.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main_press).backgroundColor(R.color.white)
                .normalIcon(CommonIcons.IconNames.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main).backgroundColor(R.color.white)
                .into(mIvConfirmLocate);
        // The listener below treats index 0 of this array as realtime and any other index as
        // booking.
        String[] tabTitles = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(tabTitles);
    }

    private void initListeners() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Realtime clears the stored time so a later picker is seeded with 0 rather than
                // the old time; any other tab switches to booking and keeps it.
                if (position == 0) {
                    // 实时用车
                    bookingTime = 0;
                    presenter.switchToRealtime();
                } else {
                    presenter.switchToBooking();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Stores a picked time and forwards it to presenter.setDepartTime without touching the label;
     * setBookingTime is what displays a time.
     */
    void updateBookingTime(long time) {
        this.bookingTime = time;
        presenter.setDepartTime(time);
    }

    void setCostInfo(double cost, double coupons) {
        // Re-enables ordering and the cost-detail tap, undoing setCostText.
        mTvCallTaxi.setEnabled(true);
        mTvCost.setClickable(true);

        // Locale.CHINA keeps a dot as the decimal mark; e.g. cost 23.46 is rendered as 23.5
        // between the yue prefix and yuan suffix, with the number at size 25.
        PriceTextBuilder.create(rootView.getResources().getString(R.string.yue))
                .append(String.format(Locale.CHINA, "%.01f", cost)).textSize(25, rootView.getContext())
                .append(rootView.getResources().getString(R.string.yuan)).into(mTvCost);

        // Only an exact 0 hides the coupon line; any other value, e.g. 5 shown as 5.0, is inserted
        // into the counpons string.
        if (coupons != 0) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(host.getResources().getString(R.string.counpons, String.format(Locale.CHINA, "%.01f", coupons)));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }

    void setBookingTime(long time) {
        this.bookingTime = time;
        mTvConfirmBookingTime.setText(TimeFormatter.format(time));
    }

    /**
     * Null falls back to the extra_demand placeholder.
     */
    void setWords(String words) {
        if (words != null) {
            mTvConfirmWords.setText(words);
        } else {
            mTvConfirmWords.setText(R.string.extra_demand);
        }
    }

    void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setCostText(String costText) {
        // Disables ordering and the cost-detail tap while plain text is shown; the size is set to
        // 25sp to match the number size in setCostInfo.
        mTvCallTaxi.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(costText);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        mTvCoupons.setVisibility(View.GONE);
    }

    void setBookingMode(boolean isBooking) {
        // 更新预约用车/实时用车
        if (isBooking) {
            // The tab is changed only when it differs from the requested one: index 1 for booking,
            // 0 for realtime.
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            // Leaving booking mode clears the stored time, as the realtime tab does.
            bookingTime = 0;
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
        mTvConfirmBookingTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);

    }

    @OnClick({R.id.tv_confirm_call_taxi, R.id.ll_confirm_booking_time, R.id.tv_cost, R.id.iv_confirm_locate, R.id.ll_confirm_words})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_call_taxi:
                presenter.submitOrder();
                break;
            case R.id.ll_confirm_booking_time:
                // The picker opens at the current bookingTime and reports the chosen time through
                // RiderConfirmTimeAction.
                new TimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), bookingTime,
                        RiderConfirmTimeAction.create(this)).showDialog();
                break;
            case R.id.tv_cost:
                // The cost breakdown opens only once the presenter holds a cost; otherwise the tap
                // does nothing.
                if (presenter.cost != null) {
                    CostDetailActivity.start(host.getContext(), ServiceType.RIDER, presenter.cost);
                }
                break;
            case R.id.iv_confirm_locate:
                // 定位按钮
                presenter.postMapPadding();
                break;
            case R.id.ll_confirm_words:
                SendWordActivity.start(host.getContext(),ServiceType.RIDER);
                break;
        }
    }
}
