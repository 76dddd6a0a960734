/*
 * Connects TruckHomeHolder to its layout: it looks up each required view, assigns the holder's
 * fields and routes clicks on four views to onClickHome through debouncing listeners. The
 * clickable views are kept in private fields so unbind can detach their listeners. unbind then
 * clears the holder's fields and works only once per binding.
 */
package com.cynemex.yypassenger.module.home.truck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.yypassenger.R;

public class TruckHomeHolder_ViewBinding<T extends TruckHomeHolder> implements Unbinder {
    protected T target;

    private View viewHomeTime;
    private View viewOriginAddress;
    private View viewDestAddress;
    private View viewHomeLocate;

    /**
     * Each lookup fails with the given description if source lacks that id, so the layout must
     * contain every id used here.
     */
    public TruckHomeHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime' and method 'onClickHome'");
        target.mTvTaxiHomeTime = Utils.castView(view, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
        viewHomeTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
        target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
        viewOriginAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
        target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
        viewDestAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        // The address and time containers and the tab have no click handler, so they are bound
        // directly by type and not kept here.
        target.mLlTaxiHomeAddressLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_address_lay, "field 'mLlTaxiHomeAddressLay'", LinearLayout.class);
        target.mTlTaxiHomeBookingTab = Utils.findRequiredViewAsType(source, R.id.tl_taxi_home_booking_tab, "field 'mTlTaxiHomeBookingTab'", SegmentTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate' and method 'onClickHome'");
        target.mIvTaxiHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate'", ImageView.class);
        viewHomeLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome(p0);
            }
        });
        target.mLLTaxiHomeTimeLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_time_lay, "field 'mLLTaxiHomeTimeLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTaxiHomeTime = null;
        target.mTvTaxiHomeOriginAddress = null;
        target.mTvTaxiHomeDestAddress = null;
        target.mLlTaxiHomeAddressLay = null;
        target.mTlTaxiHomeBookingTab = null;
        target.mIvTaxiHomeLocate = null;
        target.mLLTaxiHomeTimeLay = null;

        // Detaching the listeners stops the views from holding anonymous listeners that capture
        // the holder.
        viewHomeTime.setOnClickListener(null);
        viewHomeTime = null;
        viewOriginAddress.setOnClickListener(null);
        viewOriginAddress = null;
        viewDestAddress.setOnClickListener(null);
        viewDestAddress = null;
        viewHomeLocate.setOnClickListener(null);
        viewHomeLocate = null;

        this.target = null;
    }
}
