/*
 * Binds an ExpressWaitingHolder's views from a source view. It assigns the waiting-time text and
 * confirm-locate image fields and routes clicks on the confirm-locate and cancel-order views to
 * the holder's onClick. unbind reverses each of these steps and can run only once.
 */
package com.cynemex.yypassenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ExpressWaitingHolder_ViewBinding<T extends ExpressWaitingHolder> implements Unbinder {
    protected T target;

    private View viewConfirmLocate;

    private View viewCancelOrder;

    public ExpressWaitingHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
        View view;
        // Required lookups fail with an exception when the id is missing from source, rather than
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        viewConfirmLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
        // Kept only so unbind can detach the listener; the holder has no field for this view.
        viewCancelOrder = view;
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
        // target is cleared at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvWaitingTime = null;
        target.mIvConfirmLocate = null;


        viewConfirmLocate.setOnClickListener(null);
        viewConfirmLocate = null;

        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;


        this.target = null;
    }
}
