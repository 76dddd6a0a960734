/*
 * Binds the move home holder's views. The constructor finds each required view in the source and
 * casts it into the holder's field, and for four views it also attaches a debouncing listener that
 * calls onClickHome. Those four clickable views are kept here so unbind can drop their listeners.
 * unbind clears every field it set and then the target, after which the binding cannot be used
 * again.
 */
package com.cynemex.yypassenger.module.home.move;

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
 * Binds the home panel's views and clicks, as ButterKnife's processor would; ButterKnife.bind finds it by name.
 */
public class MoveHomeHolder_ViewBinding<T extends MoveHomeHolder> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener, which captures target.
   */
  private View viewTime;

  private View viewOrigin;

  private View viewDest;

  private View viewLocate;

  public MoveHomeHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the text names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime' and method 'onClickHome'");
    target.mTvTaxiHomeTime = Utils.castView(view, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
    viewTime = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted re-enable
    // has run, so a quick double tap calls onClickHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate' and method 'onClickHome'");
    target.mIvTaxiHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'mIvTaxiHomeLocate'", ImageView.class);
    viewLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    // These fields get no listener; findRequiredViewAsType finds and casts in one step.
    target.mTlTaxiHomeBookingTab = Utils.findRequiredViewAsType(source, R.id.tl_taxi_home_booking_tab, "field 'mTlTaxiHomeBookingTab'", SegmentTabLayout.class);
    target.mLLTaxiHomeTimeLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_time_lay, "field 'mLLTaxiHomeTimeLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
    target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
    viewDest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
    target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
    viewOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome(v);
      }
    });
    target.mLlTaxiHomeAddressLay = Utils.findRequiredViewAsType(source, R.id.ll_taxi_home_address_lay, "field 'mLlTaxiHomeAddressLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTaxiHomeTime = null;
    target.mIvTaxiHomeLocate = null;
    target.mTlTaxiHomeBookingTab = null;
    target.mLLTaxiHomeTimeLay = null;
    target.mTvTaxiHomeDestAddress = null;
    target.mTvTaxiHomeOriginAddress = null;
    target.mLlTaxiHomeAddressLay = null;

    // Removing the listeners drops the views' references to the holder through the captured
    // target.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewOrigin.setOnClickListener(null);
    viewOrigin = null;
    viewDest.setOnClickListener(null);
    viewDest = null;
    viewLocate.setOnClickListener(null);
    viewLocate = null;

    this.target = null;
  }
}
