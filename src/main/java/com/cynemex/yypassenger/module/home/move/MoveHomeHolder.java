/*
 * Drives the move-service home panel: the booking tab, the booking time row and the origin and
 * destination fields. Clicks become MovePresenter calls or activity launches. cityStatus, set by
 * showAddress and showCityClosed, decides whether a tap on an address field opens
 * SelectAddressActivity or only shows a toast. setScheduled keeps the tab in step with the booking
 * mode and slides the time row with a ValueAnimator whenever the mode changes.
 */
package com.cynemex.yypassenger.module.home.move;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mikepenz.iconics.IconicsDrawable;
import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.IconBuilder;
import com.cynemex.utils.TimeFormatter;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.AddressType;
import com.cynemex.yypassenger.constant.CityStatus;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

public class MoveHomeHolder {
    private final View rootView;
    private final MovePresenter controller;
    private final MoveHomeFragment host;
    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.iv_home_locate)
    ImageView mIvTaxiHomeLocate;
    @BindView(R.id.tl_taxi_home_booking_tab)
    SegmentTabLayout mTlTaxiHomeBookingTab;
    @BindView(R.id.ll_taxi_home_time_lay)
    LinearLayout mLLTaxiHomeTimeLay;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.ll_taxi_home_address_lay)
    LinearLayout mLlTaxiHomeAddressLay;

    /**
     * Start value for the time picker, set by showBookingTime and by each pick.
     */
    private long bookingTime;
    /**
     * Slide length for the time row, set in initViews by passing 48.5 through DensityUtils.dp2px;
     * it is 0 until then.
     */
    private int slideDistance = 0;
    /**
     * The mode last animated to. It starts false, so a first setScheduled(false) runs no
     * animation.
     */
    private boolean isScheduled = false;
    /**
     * CITY_OPEN lets address taps through, while CITY_FAILED and CITY_CLOSED show a toast instead.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN; // 默认城市开通状态
    /**
     * The last non-null address from showAddress; a later null address does not clear it. The
     * destination picker needs it for the city.
     */
    private AddressInfo address;

    public MoveHomeHolder(View view, MovePresenter controller, MoveHomeFragment host) {
        this.rootView = view;
        this.controller = controller;
        this.host = host;
        // Binding must come first, because initViews and setupTabListener read the bound views.
        ButterKnife.bind(this, rootView);
        initViews();
        setupTabListener();
    }

    /**
     * Writes the negated animated value, so values from 0 to slideDistance become scrollY 0 down
     * to -slideDistance.
     */
    private void applyNegativeScroll(ValueAnimator valueAnimator) {
        mLLTaxiHomeTimeLay.setScrollY(-(Integer) valueAnimator.getAnimatedValue());
    }

    private void initViews() {
        //时间图标
        IconicsDrawable timeIcon = IconBuilder.of(CommonIcons.IconNames.txi_shouye_time)
                .color(R.color.icon_light)
                .size(11)
                .build(host.getContext());

        mTvTaxiHomeTime.setCompoundDrawablesRelative(timeIcon, null, null, null);

        //定位按钮
        IconBuilder.of(true, CommonIcons.IconNames.txi_map_relocation)
                .size(35)
                .padding(5)
                .color(R.color.icon_main_press)
                .backgroundColor(R.color.white)
                .icon(CommonIcons.IconNames.txi_map_relocation)
                .size(35)
                .padding(5)
                .color(R.color.icon_main)
                .backgroundColor(R.color.white)
                .into(mIvTaxiHomeLocate);

        slideDistance = DensityUtils.dp2px(host.getContext(), 48.5f);

        // booking tab
        String[] bookingTab = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(bookingTab);

    }

    private void applyBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
        controller.setDepartTime(bookingTime);
    }

    /**
     * Writes the animated value unchanged, so values from -slideDistance to 0 bring the row's
     * scrollY back to 0.
     */
    private void applyScroll(ValueAnimator valueAnimator) {
        mLLTaxiHomeTimeLay.setScrollY((Integer) valueAnimator.getAnimatedValue());
    }

    private void setupTabListener() {
        mTlTaxiHomeBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only informs the presenter; unlike the confirmation panel, tab 0 here leaves
                // bookingTime unchanged.
                if (position == 0) {
                    //是否选择即刻约车
                    controller.disableFastBook();
                } else {
                    controller.enableFastBook();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Marks the city as closed, so both address fields answer with the city_not_open toast.
     */
    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    void showBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
        mTvTaxiHomeTime.setText(TimeFormatter.format(bookingTime));
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null address marks the location as failed and shows fallback texts. Otherwise the address
     * is stored, the city is treated as open, and nearby-car polling starts at its coordinates.
     */
    void showAddress(AddressInfo address) {
        if (address == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        } else {
            this.address = address;
            cityStatus = CityStatus.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(address.getAddress().getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.enter_a_new_address);

            controller.pollCarLocation(address.getLatitude(), address.getLongitude());
        }
    }

    @OnClick({R.id.tv_home_time, R.id.tv_home_origin_address,
            R.id.tv_home_dest_address, R.id.iv_home_locate})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.tv_home_time:
                // The picker opens at bookingTime, and a pick goes through applyBookingTime to the
                // presenter.
                TimePickerDialog p = new TimePickerDialog(host.getContext(),
                        host.getString(R.string.select_start_time),
                        bookingTime, this::applyBookingTime);
                p.show();
                break;
            case R.id.tv_home_origin_address:
                // Origin and destination share this status check. The destination also needs a
                // stored address, whose city it passes on.
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, ServiceType.MOVE);
                }
                break;
            case R.id.tv_home_dest_address:
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                } else {
                    if (address != null) {
                        SelectAddressActivity.start(host.getContext(), AddressType.DESTINATION, address.getCity());
                    } else {
                        host.showToast(R.string.please_select_starting_point);
                    }
                }
                break;
            case R.id.iv_home_locate:
                controller.relocate();
                break;
        }

    }

    /**
     * The tab is changed only when it differs. The animation runs only on a change of mode:
     * switching to scheduled moves scrollY from -slideDistance to 0, and switching back moves it
     * from 0 to -slideDistance.
     */
    void setScheduled(boolean isScheduled) {
        if (isScheduled) {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 1) {
                mTlTaxiHomeBookingTab.setCurrentTab(1);
            }
        } else {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 0) {
                mTlTaxiHomeBookingTab.setCurrentTab(0);
            }
        }
        if (this.isScheduled != isScheduled) {
            // 状态有变化的时候才执行动画
            if (isScheduled) {
                ValueAnimator animator = ValueAnimator.ofInt(-slideDistance, 0);
                animator.addUpdateListener(this::applyScroll);
                animator.start();
            } else {
                ValueAnimator animator = ValueAnimator.ofInt(0, slideDistance);
                animator.addUpdateListener(this::applyNegativeScroll);
                animator.start();
            }
            this.isScheduled = isScheduled;
        }
    }

    // Forms that the helper classes call: the two slide phases of setScheduled and the
    // time picker's answer.

    final void onPhaseFirst(ValueAnimator valueAnimator) {
        // Forwards to applyScroll, the slide toward scrollY 0.
        applyScroll(valueAnimator);
    }

    final void onPhaseSecond(ValueAnimator valueAnimator) {
        // Forwards to applyNegativeScroll, the slide toward -slideDistance.
        applyNegativeScroll(valueAnimator);
    }

    final void onBookingTimePicked(long bookingTime) {
        // Forwards the picked time to applyBookingTime.
        applyBookingTime(bookingTime);
    }
}
