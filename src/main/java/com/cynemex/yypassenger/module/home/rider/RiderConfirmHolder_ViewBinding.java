/*
 * Wires RiderConfirmHolder to a view tree: the constructor looks up each required view by id,
 * casts it into the holder's field, and attaches click listeners that all call the holder's
 * onClick. unbind reverses this by nulling the fields, removing the listeners and dropping the
 * target, so it can run once only; a second call throws.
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

public class RiderConfirmHolder_ViewBinding<T extends RiderConfirmHolder> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them; the confirm-words
   * row has no holder field and is reachable only through one of these.
   */
  private View view2131689892;

  private View view2131689894;

  private View view2131689902;

  private View view2131689917;

  private View view2131689898;

  public RiderConfirmHolder_ViewBinding(final T target, View source) {
    this.target = target;


    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, and castView fails when the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi' and method 'onClick'");
    target.mTvCallTaxi = Utils.castView(view, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    view2131689892 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one has been
    // handled, then routes to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    target.mTvConfirmWords = Utils.findRequiredViewAsType(source, R.id.tv_confirm_words, "field 'mTvConfirmWords'", TextView.class);
    target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    view2131689894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
    target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
    view2131689902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    view2131689917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    // This row is bound for its click only; no holder field receives it.
    view = Utils.findRequiredView(source, R.id.ll_confirm_words, "method 'onClick'");
    view2131689898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the fields stops the holder from keeping the views alive after unbinding.
    target.mTvCallTaxi = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmWords = null;
    target.mStlTaxiConfirmBookingTab = null;
    target.mIvConfirmLocate = null;
    target.mLlConfirmBookingTime = null;
    target.mTvCost = null;
    target.mTvCoupons = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the holder.
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131689894.setOnClickListener(null);
    view2131689894 = null;
    view2131689902.setOnClickListener(null);
    view2131689902 = null;
    view2131689917.setOnClickListener(null);
    view2131689917 = null;
    view2131689898.setOnClickListener(null);
    view2131689898 = null;

    this.target = null;
  }
}
