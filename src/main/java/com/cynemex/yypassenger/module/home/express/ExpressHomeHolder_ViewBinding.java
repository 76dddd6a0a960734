/*
 * ButterKnife view binding for ExpressHomeHolder. The constructor looks up the tab container, the
 * relocate button and the segment tab layout in the source view, and sends relocate clicks to
 * onClickHome through a debouncing listener. unbind reverses this by nulling the fields and
 * detaching the listener, and it throws if called a second time.
 */
package com.cynemex.yypassenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.yypassenger.R;

public class ExpressHomeHolder_ViewBinding<T extends ExpressHomeHolder> implements Unbinder {
  protected T target;

  private View view2131689905;

  public ExpressHomeHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'ivHomeLocate' and method 'onClickHome'");
    target.ivHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'ivHomeLocate'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener later.
    view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.tlHomeTab = Utils.findRequiredViewAsType(source, R.id.tl_home_tab, "field 'tlHomeTab'", SegmentTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check makes a repeated unbind fail instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHomeTab = null;
    target.ivHomeLocate = null;
    target.tlHomeTab = null;

    view2131689905.setOnClickListener(null);
    view2131689905 = null;

    this.target = null;
  }
}
