/*
 * Connects MoveConfirmHolder's fields and clicks to the views under a source view. Each required
 * view is looked up by id and cast to its field type, and each clickable one gets a debouncing
 * listener that forwards to target.onClick. The eight clickable views are kept in fields so that
 * unbind can remove their listeners. unbind then nulls every view field and the target, and a
 * second call to it throws.
 */
package com.cynemex.yypassenger.module.home.move;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.yypassenger.R;

/**
 * T is MoveConfirmHolder or a subclass; target stays set until unbind.
 */
public class MoveConfirmHolder_ViewBinding<T extends MoveConfirmHolder> implements Unbinder {
  protected T target;

  /**
   * viewCallTaxi and the seven fields after it hold each clickable view so unbind can detach its
   * listener. The ll_ containers have no field on the target and are reachable only through these.
   */
  private View viewCallTaxi;

  private View viewBookingTime;

  private View viewLocate;

  private View viewConfirmWords;

  private View viewCarType;

  private View viewMoveOut;

  private View viewMoveInto;

  private View viewCost;

  /**
   * Lookups fail fast: findRequiredView and findRequiredViewAsType throw when an id is missing,
   * putting the given description in the message. Every listener routes to the single onClick,
   * which switches on the view id.
   */
  public MoveConfirmHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message points to both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi' and method 'onClick'");
    target.mTvCallTaxi = Utils.castView(view, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    viewCallTaxi = view;
    // DebouncingOnClickListener drops a click that follows too closely after one it just handled,
    // so rapid taps do not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime' and method 'onClick'");
    target.mTvConfirmBookingTime = Utils.castView(view, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    viewBookingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.mTvConfirmWords = Utils.findRequiredViewAsType(source, R.id.tv_confirm_words, "field 'mTvConfirmWords'", TextView.class);
    target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mIvCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'mIvCarType'", ImageView.class);
    target.mTvMoveOut = Utils.findRequiredViewAsType(source, R.id.tv_move_out, "field 'mTvMoveOut'", TextView.class);
    target.mTvMoveInto = Utils.findRequiredViewAsType(source, R.id.tv_move_into, "field 'mTvMoveInto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    viewCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    // ll_confirm_words has no field and only a click, so it is bound by id to onClick alone.
    view = Utils.findRequiredView(source, R.id.ll_confirm_words, "method 'onClick'");
    viewConfirmWords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_move_out, "method 'onClick'");
    viewMoveOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_move_into, "method 'onClick'");
    viewMoveInto = view;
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
    // A second call finds target null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCallTaxi = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmWords = null;
    target.mStlTaxiConfirmBookingTab = null;
    target.mIvConfirmLocate = null;
    target.mTvCarType = null;
    target.mIvCarType = null;
    target.mTvMoveOut = null;
    target.mTvMoveInto = null;
    target.mTvCost = null;
    target.mTvCoupons = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // holder.
    viewCallTaxi.setOnClickListener(null);
    viewCallTaxi = null;
    viewBookingTime.setOnClickListener(null);
    viewBookingTime = null;
    viewLocate.setOnClickListener(null);
    viewLocate = null;
    viewCost.setOnClickListener(null);
    viewCost = null;
    viewConfirmWords.setOnClickListener(null);
    viewConfirmWords = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewMoveOut.setOnClickListener(null);
    viewMoveOut = null;
    viewMoveInto.setOnClickListener(null);
    viewMoveInto = null;

    this.target = null;
  }
}
