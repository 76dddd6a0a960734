package com.cynemex.yypassenger.module.home.truck;

import android.view.View;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

import java.util.Locale;

/**
 * Waiting panel of the truck service: the time waited for a driver, cancel, and a fresh look at
 * the order once the wait has run out.
 */
public class TruckWaitingHolder {
    private final View rootView;
    private final TextView mTvWaitingTime;
    private final TextView mTvWaitingRefresh;

    public TruckWaitingHolder(View view, TruckHomePresenter presenter) {
        this.rootView = view;
        mTvWaitingTime = view.findViewById(R.id.tv_waiting_time);
        mTvWaitingRefresh = view.findViewById(R.id.tv_waiting_refresh);
        view.findViewById(R.id.tv_cancel_order).setOnClickListener(v -> presenter.cancelOrder());
        view.findViewById(R.id.iv_waiting_locate).setOnClickListener(v -> presenter.postMapPadding());
        mTvWaitingRefresh.setOnClickListener(v -> presenter.pollOrder());
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Seconds waited as mm:ss, e.g. 125 gives "02:05".
     */
    void showWaitTime(int seconds) {
        // Minutes are not wrapped into hours: 3725 gives "62:05". A fixed locale keeps the
        // formatting independent of the device.
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        // Any new count hides the refresh link that showTimeout shows.
        mTvWaitingRefresh.setVisibility(View.GONE);
    }

    /**
     * The wait ran out with no driver: says so and offers to look at the order again.
     */
    void showTimeout() {
        // The count is replaced by a message until the next showWaitTime.
        mTvWaitingTime.setText(R.string.truck_no_driver);
        mTvWaitingRefresh.setVisibility(View.VISIBLE);
    }
}
