/*
 * Connects TruckConfirmHolder to its layout: it looks up each required view, assigns the holder's
 * fields and routes clicks on six views to the holder's onClick. Every view that gets a click
 * listener is also kept in a private field, so unbind can detach the listener later. unbind clears
 * the holder's fields and these references, and can run only once per binding.
 */
package com.cynemex.yypassenger.module.home.truck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.yypassenger.R;

public class TruckConfirmHolder_ViewBinding<T extends TruckConfirmHolder> implements Unbinder {
    protected T target;

    private View viewCallTaxi;
    private View viewBookingTime;
    private View viewConfirmLocate;
    private View viewCost;
    private View viewConfirmWords;
    private View viewCarType;

    /**
     * The description strings name the field or method being bound and only appear in the error
     * raised when a required view is missing from source.
     */
    public TruckConfirmHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi' and method 'onClick'");
        target.mTvCallTaxi = Utils.castView(view, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
        viewCallTaxi = view;
        // The click listeners are ButterKnife's debouncing listeners, and each one forwards the
        // clicked view to the holder's single onClick dispatcher.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime' and method 'onClick'");
        target.mTvConfirmBookingTime = Utils.castView(view, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
        viewBookingTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step and are not kept in
        // this binding.
        target.mTvConfirmWords = Utils.findRequiredViewAsType(source, R.id.tv_confirm_words, "field 'mTvConfirmWords'", TextView.class);
        target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        viewConfirmLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        target.mIvCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'mIvCarType'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
        target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        viewCost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
        // The words row gets only a click binding and no holder field, so this private reference
        // is the only handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.ll_confirm_words, "method 'onClick'");
        viewConfirmWords = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
        viewCarType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, because this binding has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCallTaxi = null;
        target.mTvConfirmBookingTime = null;
        target.mTvConfirmWords = null;
        target.mStlTaxiConfirmBookingTab = null;
        target.mIvConfirmLocate = null;
        target.mTvCarType = null;
        target.mIvCarType = null;
        target.mTvCost = null;
        target.mTvCoupons = null;

        // Removing the listeners means the views no longer hold anonymous listeners that capture
        // the holder.
        viewCallTaxi.setOnClickListener(null);
        viewCallTaxi = null;
        viewBookingTime.setOnClickListener(null);
        viewBookingTime = null;
        viewConfirmLocate.setOnClickListener(null);
        viewConfirmLocate = null;
        viewCost.setOnClickListener(null);
        viewCost = null;
        viewConfirmWords.setOnClickListener(null);
        viewConfirmWords = null;
        viewCarType.setOnClickListener(null);
        viewCarType = null;

        this.target = null;
    }
}
