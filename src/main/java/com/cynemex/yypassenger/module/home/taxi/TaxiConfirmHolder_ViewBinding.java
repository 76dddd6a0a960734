/*
 * Wires a TaxiConfirmHolder to its layout: the constructor finds each view by id under source,
 * assigns it to the holder's field, and gives the five clickable views debounced listeners that
 * forward to target.onClick. ButterKnife.bind in the holder builds this object, so the fields are
 * set before the holder's initViews runs. References to the clicked views are kept only so unbind
 * can detach their listeners. unbind clears the holder's fields and listeners and drops target; a
 * second call throws.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.yypassenger.R;

public class TaxiConfirmHolder_ViewBinding<T extends TaxiConfirmHolder> implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the mark that the bindings are already cleared.
   */
  protected T target;

  /**
   * The views that get click listeners are held here so unbind can remove those listeners later.
   */
  private View viewWords;

  private View viewBookingTime;

  private View viewLocate;

  private View viewPerson;

  private View viewSchedulingFee;

  public TaxiConfirmHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is missing or the view has another type.
    target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mTvConfirmSchedulingFee = Utils.findRequiredViewAsType(source, R.id.tv_confirm_scheduling_fee, "field 'mTvConfirmSchedulingFee'", TextView.class);
    target.mTvConfirmWords = Utils.findRequiredViewAsType(source, R.id.tv_confirm_words, "field 'mTvConfirmWords'", TextView.class);
    target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);
    // This view is both assigned to a field and given a click listener, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    viewLocate = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, which forwards
    // to the holder's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
    target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
    viewBookingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The person row gets a listener but no field on the holder.
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    viewPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The scheduling-fee row, like the person and words rows, is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_confirm_scheduling_fee, "method 'onClick'");
    viewSchedulingFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_words, "method 'onClick'");
    viewWords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is reported as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means that holder methods touching views after unbind hit nulls.
    target.mTvCallTaxi = null;
    target.mTvConfirmBookingTime = null;
    target.mTvConfirmPerson = null;
    target.mTvConfirmSchedulingFee = null;
    target.mTvConfirmWords = null;
    target.mStlTaxiConfirmBookingTab = null;
    target.mIvConfirmLocate = null;
    target.mLlConfirmBookingTime = null;

    // Removing the listeners stops the views from holding the holder through their listener
    // objects.
    viewLocate.setOnClickListener(null);
    viewLocate = null;
    viewBookingTime.setOnClickListener(null);
    viewBookingTime = null;
    viewPerson.setOnClickListener(null);
    viewPerson = null;
    viewSchedulingFee.setOnClickListener(null);
    viewSchedulingFee = null;
    viewWords.setOnClickListener(null);
    viewWords = null;

    // Set last, after the fields and listeners are cleared.
    this.target = null;
  }
}
