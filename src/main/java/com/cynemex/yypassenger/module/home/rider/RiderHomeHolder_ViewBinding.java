/*
 * Fills a RiderHomeHolder's view fields from a source view and shares one debounced click listener
 * among four of them; unbind reverses both steps, and only once. The holder's fields must stay
 * accessible from this package for this class to assign them.
 */
package com.cynemex.yypassenger.module.home.rider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.yypassenger.R;

/**
 * Binds the home holder's views and routes its four clickable views to onClickHome.
 */
public class RiderHomeHolder_ViewBinding<T extends RiderHomeHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind clears exactly the views that received the listener.
   */
  private final View[] clickViews;

  public RiderHomeHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // A single DebouncingOnClickListener is shared, so a quick second click on any of the four
    // views can be dropped.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    };
    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another type.
    target.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
    target.mLLTaxiHomeTimeLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_time_lay, "field 'mLLTaxiHomeTimeLay'", LinearLayout.class);
    target.mTvTaxiHomeOriginAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
    target.mTvTaxiHomeDestAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
    target.mLlTaxiHomeAddressLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_address_lay, "field 'mLlTaxiHomeAddressLay'", LinearLayout.class);
    target.mIvTaxiHomeLocate = Utils.findRequiredViewAsType(source, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate'", ImageView.class);
    target.mTlTaxiHomeBookingTab = Utils.findRequiredViewAsType(source, R.id.tl_taxi_home_booking_tab, "field 'mTlTaxiHomeBookingTab'", SegmentTabLayout.class);
    // Built after the lookups, so it holds no nulls; the two layouts and the tab layout are not
    // made clickable here.
    clickViews = new View[] {target.mTvTaxiHomeTime, target.mTvTaxiHomeOriginAddress, target.mTvTaxiHomeDestAddress, target.mIvTaxiHomeLocate};
    for (View view : clickViews) {
      view.setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    target.mTvTaxiHomeTime = null;
    target.mLLTaxiHomeTimeLay = null;
    target.mTvTaxiHomeOriginAddress = null;
    target.mTvTaxiHomeDestAddress = null;
    target.mLlTaxiHomeAddressLay = null;
    target.mIvTaxiHomeLocate = null;
    target.mTlTaxiHomeBookingTab = null;
    this.target = null;
  }
}
