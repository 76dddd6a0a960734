/*
 * Binds the first taxi home panel, with origin and destination address rows, a two-tab selector, a
 * booking time row and a relocate button, and forwards user input to TaxiHomePresenter. cityStatus
 * and addressInfo gate the address clicks: a failed or closed city shows a toast instead of
 * opening address selection, and the destination also needs an origin first. The presenter pushes
 * state in through showAddress, showCityClosed, showBookingTime and setTimeExpanded. The last of
 * these syncs the tab and animates the time row's scroll by slideDistance, with timeExpanded
 * preventing a repeat of the same animation.
 */
package com.cynemex.yypassenger.module.home.taxi;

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

/**
 * 打车首页初始页面视图
 */

public class TaxiHomeHolder {


    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.ll_taxi_home_address_lay)
    LinearLayout mLlTaxiHomeAddressLay;
    @BindView(R.id.tl_taxi_home_booking_tab)
    SegmentTabLayout mTlTaxiHomeBookingTab;
    @BindView(R.id.iv_home_locate)
    ImageView mIvTaxiHomeLocate;
    @BindView(R.id.ll_taxi_home_time_lay)
    LinearLayout mLLTaxiHomeTimeLay;

    private final View rootView;
    private final TaxiHomePresenter actions;
    private final TaxiHost host;

    /**
     * Starting value for the TimePickerDialog; set by its callback and by showBookingTime.
     */
    private long bookingTime;
    /**
     * The pixel size of 48.5dp, computed in initViews and used as the scroll range of the time row
     * animation.
     */
    private int slideDistance; // 可移动的距离
    /**
     * Holds the last requested state, so setTimeExpanded can skip an animation when the state is
     * unchanged.
     */
    private boolean timeExpanded = false; // 用于说明是否已经展开

    /**
     * Starts open, so address clicks work before any showAddress; only showAddress and
     * showCityClosed change it.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN;
    /**
     * The last non-null address from showAddress; a null call leaves the previous value in place.
     */
    private AddressInfo addressInfo;


    public TaxiHomeHolder(View rootView, TaxiHomePresenter actions, TaxiHost host) {
        this.rootView = rootView;
        this.actions = actions;
        this.host = host;

        // Must come before initViews and setupTabListener, which dereference bound fields.
        ButterKnife.bind(this, this.rootView);

        initViews();
        setupTabListener();
    }

    private void initViews() {
        IconicsDrawable d = IconBuilder.icon(CommonIcons.IconNames.txi_shouye_time).colorRes(R.color.icon_light).sizeDp(11).build(host.getContext());
        mTvTaxiHomeTime.setCompoundDrawablesRelative(d, null, null, null);

        IconBuilder.selector(true, CommonIcons.IconNames.txi_map_relocation)
                .sizeDp(35).paddingDp(5).colorRes(R.color.icon_main_press).backgroundColorRes(R.color.white)
                .normal(CommonIcons.IconNames.txi_map_relocation)
                .sizeDp(35).paddingDp(5).colorRes(R.color.icon_main).backgroundColorRes(R.color.white)
                .into(mIvTaxiHomeLocate);

        // 纵向滑动的距离
        slideDistance = DensityUtils.dp2px(host.getContext(), 48.5f);

        // Same tab titles as the confirm panel; position 0 hides the order panel and any other
        // position shows it.
        String[] mTitles = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(mTitles);
    }


    private void setupTabListener() {
        mTlTaxiHomeBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    actions.hideOrderPanel();
                } else {
                    actions.showOrderPanel();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 设置预约时间
     */
    private void onBookingTimeChanged(long time) {
        // Stored first, so the next picker opens on this time, then passed to the presenter.
        bookingTime = time;
        actions.setOrderTime(time);
    }

    /**
     * Handles the two address rows, relocate button and time frame, dispatching on the view id.
     */
    @OnClick({R.id.tv_home_dest_address, R.id.tv_home_origin_address, R.id.iv_home_locate, R.id.fl_home_time})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.tv_home_origin_address:
                // CITY_FAILED and CITY_CLOSED each show their own toast and return before any
                // screen opens.
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                    return;
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                    return;
                }
                SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, ServiceType.TAXI);
                break;
            case R.id.tv_home_dest_address:
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                    return;
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                    return;
                }
                // Destination selection needs an origin first, and it passes the origin's city
                // where the origin case passes ServiceType.TAXI.
                if (addressInfo != null) {
                    SelectAddressActivity.start(host.getContext(), AddressType.DESTINATION, addressInfo.getCity());
                } else {
                    host.showToast(R.string.please_select_starting_point);
                }
                break;
            case R.id.iv_home_locate:
                // Relocating here starts locating, whereas the confirm panel's relocate button
                // calls postMapPadding.
                actions.startLocating();
                break;
            case R.id.fl_home_time:
                new TimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), bookingTime,
                        this::onBookingTimeChanged).show();
                break;
        }
    }

    /**
     * Blocks address clicks until a later non-null showAddress sets the status back to open.
     */
    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    void showBookingTime(long time) {
        bookingTime = time;
        mTvTaxiHomeTime.setText(TimeFormatter.format(time));
    }

    /**
     * Null means no location: the status becomes CITY_FAILED and the placeholders are shown.
     * Otherwise the address is stored, the city is marked open and a nearby search starts at its
     * coordinates.
     */
    void showAddress(AddressInfo address) {
        if (address == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        } else {
            this.addressInfo = address;
            cityStatus = CityStatus.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(address.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            actions.startNearbySearch(address.getLatitude(), address.getLongitude());
        }
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The tab is synced before the early return, so it is corrected even when no animation runs.
     * Expanding selects tab 1 and collapsing selects tab 0.
     */
    void setTimeExpanded(boolean expanded) {
        if (expanded) {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 1)
                mTlTaxiHomeBookingTab.setCurrentTab(1);
        } else {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 0)
                mTlTaxiHomeBookingTab.setCurrentTab(0);
        }

        if (timeExpanded == expanded)
            return;

        // At a density of 2, slideDistance is 97 px. Expanding animates -97 to 0, which
        // applyNegativeScroll negates, so scrollY goes from 97 to 0; collapsing moves scrollY from
        // 0 to 97.
        if (expanded) {
            ValueAnimator posAnimator = ValueAnimator.ofInt(-this.slideDistance, 0);
            posAnimator.addUpdateListener(this::applyNegativeScroll);
            posAnimator.start();
        } else {
            ValueAnimator posAnimator = ValueAnimator.ofInt(0, slideDistance);
            posAnimator.addUpdateListener(this::applyScroll);
            posAnimator.start();
        }
        // Set as soon as the animator starts, not when it ends.
        timeExpanded = expanded;
    }

    private void applyScroll(ValueAnimator animator) {
        mLLTaxiHomeTimeLay.setScrollY((Integer) animator.getAnimatedValue());
    }

    private void applyNegativeScroll(ValueAnimator animator) {
        mLLTaxiHomeTimeLay.setScrollY(-((Integer) animator.getAnimatedValue()));
    }

}
