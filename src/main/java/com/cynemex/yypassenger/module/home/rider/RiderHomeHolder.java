/*
 * Runs the rider home panel: binds its views, sets up the time and relocate icons and the
 * realtime/booking tabs, and turns taps into presenter calls, address screens or toasts.
 * setCityInfo and showCityClosed set cityStatus, which decides whether address taps open the
 * address picker or only show a toast. setCityInfo also remembers the location whose city seeds
 * the destination picker and starts presenter polling from its coordinates. setExpanded keeps the
 * tab in step with booking mode and slides the time row by slideDistance pixels with a
 * ValueAnimator; applyScrollNegative and applyScrollPositive map an animator's current value to
 * the row's scroll offset.
 */
package com.cynemex.yypassenger.module.home.rider;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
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

/**
 * description : 打车页面首页
 * <p>
 */

public class RiderHomeHolder {

    private final View rootView;
    private final RiderHomePresenter presenter;
    private final RiderHomeFragment host;

    // 滑动距离
    private int slideDistance = 0;
    /**
     * Last requested expanded state; setExpanded compares against it so a slide starts only on a
     * real change.
     */
    private boolean expanded = false;

    // 预约时间
    private long bookingTime;
    // 当前位置
    private AddressInfo locationInfo;

    // 城市状态
    private CityStatus cityStatus = CityStatus.CITY_OPEN;

    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.ll_taxi_home_time_lay)
    LinearLayout mLLTaxiHomeTimeLay;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.ll_taxi_home_address_lay)
    LinearLayout mLlTaxiHomeAddressLay;
    @BindView(R.id.iv_home_locate)
    ImageView mIvTaxiHomeLocate;
    @BindView(R.id.tl_taxi_home_booking_tab)
    SegmentTabLayout mTlTaxiHomeBookingTab;

    public RiderHomeHolder(View rootView, RiderHomePresenter presenter, RiderHomeFragment host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;

        // Views must be bound before initViews and initListeners, which both use the bound fields.
        ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
    }

    private void initViews() {
        IconicsDrawable iconicsDrawable = IconBuilder
                .of(CommonIcons.IconNames.txi_shouye_time)
                .color(R.color.icon_light)
                .size(11)
                .build(host.getContext());
        mTvTaxiHomeTime.setCompoundDrawablesRelative(iconicsDrawable, null, null, null);

        // 设置 图标
        IconBuilder.selector(true, CommonIcons.IconNames.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main_press).backgroundColor(R.color.white)
                .normalIcon(CommonIcons.IconNames.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main).backgroundColor(R.color.white)
                .into(mIvTaxiHomeLocate);

        // 计算移动距离
        slideDistance = DensityUtils.dp2px(host.getContext(), 48.5f);

        // Index 0 of this array is realtime and 1 is booking, matching the listener and
        // setExpanded.
        String[] tabTitles = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(tabTitles);

    }

    private void initListeners() {
        mTlTaxiHomeBookingTab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Unlike the confirm panel, choosing realtime here leaves bookingTime unchanged.
                if (position == 0) {
                    // 实时用车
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
     * Stores a picked time and passes it to presenter.setDepartTime without updating the label;
     * setBookingTime is what displays it.
     */
    void updateBookingTime(long time) {
        this.bookingTime = time;
        presenter.setDepartTime(time);
    }

    /**
     * Closed status makes both address taps show city_not_open; locationInfo keeps any earlier
     * location.
     */
    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    void setBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
        mTvTaxiHomeTime.setText(TimeFormatter.format(bookingTime));
    }

    void setCityInfo(AddressInfo info) {
        // A null city marks the lookup as failed, so address taps only toast
        // no_car_available_nearby; the previous locationInfo is left as it was.
        if (info == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        } else {
            // A valid location reopens the city, replacing any closed or failed state, and is kept
            // for the destination picker's city.
            locationInfo = info;
            cityStatus = CityStatus.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(info.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.enter_the_receiving_address);

            // Polling is started from this location's coordinates on every non-null update.
            presenter.startPolling(info.getLatitude(),info.getLongitude());
        }
    }


    @OnClick({R.id.tv_home_time, R.id.tv_home_origin_address, R.id.tv_home_dest_address, R.id.iv_home_locate})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.tv_home_time:
                // The picker is seeded with bookingTime and reports the chosen time through
                // HolderLongCallback.
                new TimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), bookingTime,
                        HolderLongCallback.create(this)).showDialog();
                break;
            case R.id.tv_home_origin_address:
                // Origin picking is blocked while the city lookup failed or the city is closed.
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.toast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.toast(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN,ServiceType.RIDER);
                }
                break;
            case R.id.tv_home_dest_address:
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.toast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.toast(R.string.city_not_open);
                } else if (locationInfo != null) {
                    SelectAddressActivity.startWithCity(host.getContext(), AddressType.DESTINATION, locationInfo.getCity());
                } else {
                    host.toast(R.string.please_select_starting_point);
                }
                break;
            case R.id.iv_home_locate:

                presenter.relocate();
                break;

        }
    }

    void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    void setExpanded(boolean expanded) {
        // The tab is moved only when it differs: index 1 when expanded, 0 otherwise.
        if (expanded) {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 1) {
                mTlTaxiHomeBookingTab.setCurrentTab(1);
            }
        } else {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 0) {
                mTlTaxiHomeBookingTab.setCurrentTab(0);
            }
        }

        // Animations run only on a state change; the flag is updated right after the animator
        // starts, not when it ends.
        if (this.expanded != expanded) {
            ValueAnimator animator;
            // slideDistance is 48.5 dp in pixels, about 97 at density 2; expanding animates -97 to
            // 0 and collapsing animates 0 to 97.
            if (expanded) {
                // 向下移动
                animator = ValueAnimator.ofInt(-slideDistance, 0);
                animator.addUpdateListener(HolderExpandListener.create(this));
                animator.start();
            } else {
                // 向上移动
                animator = ValueAnimator.ofInt(0, slideDistance);
                animator.addUpdateListener(HolderCollapseListener.create(this));
                animator.start();
            }
            this.expanded = expanded;
        }

    }

    /**
     * Negates the value: -97..0 gives scrollY 97..0, so the time row scrolls back to its resting
     * place.
     */
    void applyScrollNegative(ValueAnimator animation) {
        int valueY = (Integer) animation.getAnimatedValue();
        mLLTaxiHomeTimeLay.setScrollY(-valueY);
    }

    /**
     * Uses the value directly: 0..97 gives scrollY 0..97, moving the row's content up by as much
     * as slideDistance pixels.
     */
    void applyScrollPositive(ValueAnimator animation) {
        int valueY = (Integer) animation.getAnimatedValue();

        mLLTaxiHomeTimeLay.setScrollY(valueY);
    }
}
