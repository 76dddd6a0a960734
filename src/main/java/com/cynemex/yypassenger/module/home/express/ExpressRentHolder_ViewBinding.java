/*
 * ButterKnife view binding for ExpressRentHolder. The constructor fills eight view fields from the
 * source view and attaches a debouncing click listener to six views. All six forward to the single
 * onClick method, which tells them apart by view id. tv_cost and tv_confirm_call are both fields
 * and click targets. ll_rent_time, rl_rent_origin, rl_time_type and ll_confirm_person are
 * click-only and are held just so unbind can detach them. Every lookup is required, so a missing
 * view or a view of the wrong type makes construction fail.
 */
package com.cynemex.yypassenger.module.home.express;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;

public class ExpressRentHolder_ViewBinding<T extends ExpressRentHolder> implements Unbinder {
  protected T target;

  /**
   * One field per clicked view, kept so unbind can remove its listener.
   */
  private View view2131689908;

  private View view2131689910;

  private View view2131689912;

  private View view2131689896;

  private View view2131689898;

  private View view2131689914;

  public ExpressRentHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message argument names the field in the exception thrown when the view is missing or has
    // another type.
    target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
    target.mTvRentOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rent_origin, "field 'mTvRentOrigin'", TextView.class);
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    view2131689908 = view;
    // DebouncingOnClickListener drops rapid repeated clicks and then calls doClick, which hands
    // the view to the holder's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_call, "field 'mTvCall' and method 'onClick'");
    target.mTvCall = Utils.castView(view, R.id.tv_confirm_call, "field 'mTvCall'", TextView.class);
    view2131689914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only containers: no field is bound, only the listener.
    view = Utils.findRequiredView(source, R.id.ll_rent_time, "method 'onClick'");
    view2131689910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_origin, "method 'onClick'");
    view2131689912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_type, "method 'onClick'");
    view2131689896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    view2131689898 = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, then each listener is detached. target is cleared last, so the
    // check above can catch repeated calls.
    target.mTvRentTime = null;
    target.mTvRentOrigin = null;
    target.mTvTimeType = null;
    target.mTvConfirmPerson = null;
    target.mTvCost = null;
    target.mTvCoupons = null;
    target.mBounceLoading = null;
    target.mTvCall = null;

    view2131689908.setOnClickListener(null);
    view2131689908 = null;
    view2131689914.setOnClickListener(null);
    view2131689914 = null;
    view2131689910.setOnClickListener(null);
    view2131689910 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
    view2131689896.setOnClickListener(null);
    view2131689896 = null;
    view2131689898.setOnClickListener(null);
    view2131689898 = null;

    this.target = null;
  }
}
