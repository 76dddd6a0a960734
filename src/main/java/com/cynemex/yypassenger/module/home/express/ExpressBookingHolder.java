/*
 * Drives the express home's address panel: it wires taps on the time, origin and destination views
 * and keeps the located origin plus a city status that gates address picking. A time tap opens a
 * picker whose choice comes back through updateTime and goes to the presenter. showTime,
 * showOrigin and showCityClosed only change the display and the gating state. setBookingMode
 * starts a height animation whose frames return through onAnimatorUpdate to updateAnimation.
 */
package com.cynemex.yypassenger.module.home.express;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.TimeFormatter;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.AddressType;
import com.cynemex.yypassenger.constant.CityStatus;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

/**
 * Instant/booking address panel of the express home: origin, destination and, in booking mode, the
 * depart time row.
 */
public class ExpressBookingHolder {
    private final View rootView;
    private final ExpressHomePresenter presenter;
    private final ExpressHomeFragment host;
    private final View timeRow;
    private final TextView tvTime;
    private final TextView tvOrigin;
    private final TextView tvDestination;
    /**
     * The open height of the time row: 48 dp converted to pixels once, when the holder is built.
     */
    private final int timeRowHeight;
    private long bookingTime;
    private boolean bookingMode;
    /**
     * Starts as open, so address taps work before any locate result arrives; showOrigin and
     * showCityClosed change it.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN;
    private AddressInfo origin;

    public ExpressBookingHolder(View view, ExpressHomePresenter presenter, ExpressHomeFragment host) {
        this.rootView = view;
        this.presenter = presenter;
        this.host = host;
        timeRow = view.findViewById(R.id.ll_home_time_lay);
        tvTime = view.findViewById(R.id.tv_home_time);
        tvOrigin = view.findViewById(R.id.tv_home_origin_address);
        tvDestination = view.findViewById(R.id.tv_home_dest_address);
        timeRowHeight = DensityUtils.dipToPx(host.getContext(), 48);
        tvTime.setOnClickListener(this::onClick);
        tvOrigin.setOnClickListener(this::onClick);
        tvDestination.setOnClickListener(this::onClick);
    }

    /**
     * The checks run in order. The time row is never blocked, and a failed locate or a closed city
     * blocks both address taps with a toast. An origin tap opens the picker for the express
     * service, and a destination tap needs a known origin and opens the picker for that origin's
     * city. For example, with CITY_OPEN and origin still null, a destination tap only shows
     * please_select_starting_point.
     */
    private void onClick(View view) {
        if (view == tvTime) {
            new TimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), bookingTime,
                    ExpressBookingTimeListener.create(this)).show();
        } else if (cityStatus == CityStatus.CITY_FAILED) {
            host.showToast(R.string.no_car_available_nearby);
        } else if (cityStatus == CityStatus.CITY_CLOSED) {
            host.showToast(R.string.city_not_open);
        } else if (view == tvOrigin) {
            SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, ServiceType.EXPRESS);
        } else if (origin == null) {
            host.showToast(R.string.please_select_starting_point);
        } else {
            SelectAddressActivity.start(host.getContext(), AddressType.DESTINATION, origin.getCity());
        }
    }

    /**
     * Stores the picked time and hands it to the presenter; the label itself changes only through
     * showTime.
     */
    void updateTime(long time) {
        bookingTime = time;
        presenter.setDepartTime(time);
    }

    void showTime(long time) {
        bookingTime = time;
        tvTime.setText(TimeFormatter.format(time));
    }

    /**
     * Null means locating failed; the address taps then only explain why.
     */
    void showOrigin(AddressInfo address) {
        // On null the previously stored origin is kept, and only the status and the label change.
        if (address == null) {
            cityStatus = CityStatus.CITY_FAILED;
            tvOrigin.setText(R.string.current_position);
        } else {
            origin = address;
            cityStatus = CityStatus.CITY_OPEN;
            tvOrigin.setText(address.getTitle());
            tvDestination.setHint(R.string.enter_the_receiving_address);
        }
    }

    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        tvOrigin.setText(R.string.city_not_open_origin);
        tvDestination.setHint(R.string.city_not_open_dest);
    }

    /**
     * The time row slides open in booking mode and shut otherwise; only a change animates.
     */
    void setBookingMode(boolean booking) {
        // Comparing with the stored mode stops a repeated call from replaying the animation.
        // Opening animates the height from 0 to timeRowHeight, and closing animates it back to 0.
        if (bookingMode != booking) {
            ValueAnimator animator = booking ? ValueAnimator.ofInt(0, timeRowHeight) : ValueAnimator.ofInt(timeRowHeight, 0);
            animator.addUpdateListener(ExpressBookingAnimationListener.create(this));
            animator.start();
            bookingMode = booking;
        }
    }

    void updateAnimation(ValueAnimator animator) {
        ViewGroup.LayoutParams params = timeRow.getLayoutParams();
        params.height = (int) animator.getAnimatedValue();
        timeRow.setLayoutParams(params);
    }

    static void onAnimatorUpdate(ExpressBookingHolder holder, ValueAnimator animator) {
        holder.updateAnimation(animator);
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }
}
