package com.cynemex.yypassenger.module.home.move;

import android.view.View;
import android.widget.TextView;

import com.cynemex.view.dialog.ItemView;
import com.cynemex.yypassenger.R;

import java.util.Locale;

/**
 * Waiting panel of the move service: the time waited for a driver, cancel, and a fresh look at the
 * order once the wait has run out.
 */
public class MoveWaitingHolder {
    private final View rootView;
    private final MovePresenter controller;
    private final TextView mTvWaitingTime;
    private final TextView mTvWaitingRefresh;

    public MoveWaitingHolder(View view, MovePresenter controller, MoveHomeFragment host) {
        this.rootView = view;
        this.controller = controller;
        mTvWaitingTime = view.findViewById(R.id.tv_waiting_time);
        mTvWaitingRefresh = view.findViewById(R.id.tv_waiting_refresh);
        // Cancel, locate and refresh clicks all go to the controller; the holder itself keeps no
        // order state.
        view.findViewById(R.id.tv_cancel_order).setOnClickListener(v -> controller.cancelOrder());
        view.findViewById(R.id.iv_waiting_locate).setOnClickListener(v -> controller.showCostTip());
        mTvWaitingRefresh.setOnClickListener(v -> controller.refreshOrder());
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Seconds waited as mm:ss, e.g. 125 gives "02:05".
     */
    void showStatus(int seconds) {
        // Minutes are not capped at 59: 3725 seconds shows "62:05". Locale.CHINA keeps the digits
        // ASCII.
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        // Every tick hides the refresh link again; only finish shows it.
        mTvWaitingRefresh.setVisibility(View.GONE);
    }

    void reset() {
        showStatus(0);
    }

    /**
     * The wait ran out with no driver: says so and offers to look at the order again.
     */
    void finish() {
        mTvWaitingTime.setText(R.string.move_no_driver);
        mTvWaitingRefresh.setVisibility(View.VISIBLE);
    }

    // Forms that the helper classes call: a counting tick, the end of the count, and
    // the dialogs (ItemView) they show and remove.

    final void handleCountingValue(Long seconds) {
        // The Long tick is narrowed to int before it is formatted.
        showStatus(seconds.intValue());
    }

    final void stopLoading() {
        finish();
    }

    final void showItem(ItemView item) {
        item.show();
    }

    final void setBillData(ItemView item) {
        showItem(item);
    }

    static void removeItem(MoveWaitingHolder holder, ItemView item) {
        item.dismiss();
    }
}
