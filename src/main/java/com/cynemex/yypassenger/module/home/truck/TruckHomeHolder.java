/*
 * Runs the truck home panel: origin and destination address rows, the instant/booking tab and a
 * time row that slides in and out. showAddress and showCityClosed set a city status, and
 * onClickHome checks that status before opening address selection. setBookingMode keeps the tab in
 * step and starts a ValueAnimator whose update listeners scroll the time row. The holder also
 * keeps the last address it received and the booking time used to seed the time picker.
 */
package com.cynemex.yypassenger.module.home.truck;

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
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.constant.AddressType;
import com.cynemex.yypassenger.constant.CityStatus;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

public class TruckHomeHolder {

    @BindView(R.id.tv_home_time) TextView mTvTaxiHomeTime;
    @BindView(R.id.tv_home_origin_address) TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address) TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.ll_taxi_home_address_lay) LinearLayout mLlTaxiHomeAddressLay;
    @BindView(R.id.tl_taxi_home_booking_tab) SegmentTabLayout mTlTaxiHomeBookingTab;
    @BindView(R.id.iv_home_locate) ImageView mIvTaxiHomeLocate;
    @BindView(R.id.ll_taxi_home_time_lay) LinearLayout mLLTaxiHomeTimeLay;

    private final View rootView;
    private final TruckHomePresenter presenter;
    private final TruckHost host;
    /**
     * Slide distance in pixels for the time row, computed once in setupViews.
     */
    private int timeLayOffset = 0;
    /**
     * Tracks whether the time row is currently shown, so setBookingMode animates only on a real
     * change.
     */
    private boolean timeExpanded = false;
    /**
     * Starts as open. FAILED or CLOSED makes address taps show a message instead of opening
     * selection.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN;
    /**
     * The last non-null address; its city scopes the destination search. A later showAddress(null)
     * does not clear it.
     */
    private AddressInfo address;
    private long bookingTime;

    public TruckHomeHolder(View rootView, TruckHomePresenter presenter, TruckHost host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;
        ButterKnife.bind(this, rootView);
        setupViews();
        bindTabListener();
    }

    private void setupViews() {
        IconicsDrawable timeDrawable = IconBuilder.icon(CommonIcons.IconNames.txi_shouye_time)
            .colorRes(R.color.icon_light)
            .size(11)
            .build(host.getContext());
        // A relative drawable, so the clock icon sits at the start side of the text in both
        // left-to-right and right-to-left layouts.
        mTvTaxiHomeTime.setCompoundDrawablesRelative(timeDrawable, null, null, null);

        IconBuilder.selector(true, CommonIcons.IconNames.txi_map_relocation)
            .size(35)
            .padding(5)
            .colorRes(R.color.icon_main_press)
            .backgroundColorRes(R.color.white)
            .normal(CommonIcons.IconNames.txi_map_relocation)
            .size(35)
            .padding(5)
            .colorRes(R.color.icon_main)
            .backgroundColorRes(R.color.white)
            .into(mIvTaxiHomeLocate);
        // 48.5 dp converted for this device; at a density of 2.0 this is about 97 pixels.
        timeLayOffset = DensityUtils.dp2px(host.getContext(), 48.5f);

        String[] modes = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(modes);
    }

    void setBookingTime(long timestamp) {
        bookingTime = timestamp;
        presenter.setDepartTime(timestamp);
    }

    private void bindTabListener() {
        mTlTaxiHomeBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the presenter's depart time is switched here; unlike the confirm panel,
                // bookingTime is kept.
                if (position == 0) {
                    presenter.disableDepartTime();
                } else {
                    presenter.enableDepartTime();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Marks the city closed and shows the matching text and hint; the stored address is left as it
     * was.
     */
    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }


    void showBookingTime(long timestamp) {
        bookingTime = timestamp;
        mTvTaxiHomeTime.setText(TimeFormatter.format(timestamp));
    }

    /**
     * A null address marks the status FAILED. A non-null one is stored, reopens the status, fills
     * the origin and starts a nearby search at its coordinates.
     */
    void showAddress(AddressInfo address) {
        if (address == null) {
            cityStatus = CityStatus.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        } else {
            this.address = address;
            cityStatus = CityStatus.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(address.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.enter_the_receiving_address);
            presenter.startNearbySearch(address.getLatitude(), address.getLongitude());
        }
    }

    /**
     * Expects Integer values. With the -offset to 0 animator from setBookingMode and an offset of
     * 97, scrollY goes from 97 down to 0, which brings the row into view.
     */
    void scrollTimeLayIn(ValueAnimator animator) {
        mLLTaxiHomeTimeLay.setScrollY(-(Integer) animator.getAnimatedValue());
    }

    /**
     * With the 0 to offset animator, scrollY rises from 0 to the offset, which scrolls the row's
     * content out of view.
     */
    void scrollTimeLayOut(ValueAnimator animator) {
        mLLTaxiHomeTimeLay.setScrollY((Integer) animator.getAnimatedValue());
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setBookingMode(boolean isBooking) {
        if (isBooking) {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 1)
                mTlTaxiHomeBookingTab.setCurrentTab(1);
        } else {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 0)
                mTlTaxiHomeBookingTab.setCurrentTab(0);
        }
        // Slide the time row in or out only when the mode actually changes
        if (timeExpanded != isBooking) {
            if (isBooking) {
                // Expanding runs from -offset to 0, because the in-scroll negates each value.
                ValueAnimator animator = ValueAnimator.ofInt(-timeLayOffset, 0);
                animator.addUpdateListener(TruckExpandListener.create(this));
                animator.start();
            } else {
                ValueAnimator animator = ValueAnimator.ofInt(0, timeLayOffset);
                animator.addUpdateListener(TruckCollapseListener.create(this));
                animator.start();
            }
            // Recorded after the animation starts, so a repeated call with the same mode does
            // nothing.
            timeExpanded = isBooking;
        }
    }

    @OnClick({
        R.id.tv_home_time,
        R.id.tv_home_origin_address,
        R.id.tv_home_dest_address,
        R.id.iv_home_locate,
    })
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.tv_home_time:
                // The picker opens at the last booking time; the result comes back through the
                // callbacks created for this holder.
                new TimePickerDialog(host.getContext(), host.getString(R.string.select_start_time),
                    bookingTime, HomeTimePickerCallbacks.create(this)).show();
                break;
            case R.id.tv_home_origin_address:
                // The origin can be chosen only while the status is open; the two blocked states
                // each show their own message.
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showMessage(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showMessage(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN,
                        ServiceType.TRUCK);
                }
                break;
            case R.id.tv_home_dest_address:
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showMessage(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showMessage(R.string.city_not_open);
                } else {
                    // A destination needs a stored origin address, because its city limits the
                    // search.
                    if (address != null)
                        SelectAddressActivity.startWithCity(host.getContext(), AddressType.DESTINATION, address.getCity());
                    else
                        host.showMessage(R.string.please_select_starting_point);
                }
                break;
            case R.id.iv_home_locate:
                // Asks the presenter to locate again; the outcome comes back later through
                // showAddress.
                presenter.startLocating();
                break;
            default:
                break;
        }
    }
}
