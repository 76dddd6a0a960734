/*
 * Waiting panel of the taxi screen. Clicks go to TaxiHomePresenter, and the dialog's context and
 * strings come from TaxiHost. The presenter feeds the elapsed seconds through showWaitTime.
 * showTimeout resets the panel and opens a ConfirmDialog whose buttons either refresh or cancel
 * the order. The open dialog is the only state the panel keeps, and reset clears it.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.utils.IconBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.view.dialog.ConfirmDialog;

import java.util.Locale;

/**
 * Waiting panel: the time waited for a driver and cancel; once the wait runs out, a dialog offers to look at the
 * order again or to cancel it.
 */
public class TaxiWaitingHolder {
    private final View rootView;
    private final TaxiHomePresenter actions;
    private final TaxiHost host;
    private final TextView mTvWaitingTime;
    /**
     * Holds the open timeout dialog, or null when none is showing. reset depends on this to know
     * whether to dismiss one.
     */
    private ConfirmDialog timeoutDialog;

    public TaxiWaitingHolder(View rootView, TaxiHomePresenter actions, TaxiHost host) {
        this.rootView = rootView;
        this.actions = actions;
        this.host = host;
        mTvWaitingTime = rootView.findViewById(R.id.tv_waiting_time);
        ImageView locate = rootView.findViewById(R.id.iv_confirm_locate);
        // A selector icon: the pressed state uses icon_main_press and the normal state uses
        // icon_main, both 35dp with 5dp padding on white.
        IconBuilder.selector(true, CommonIcons.IconNames.txi_map_relocation)
                .sizeDp(35).paddingDp(5).colorRes(R.color.icon_main_press).backgroundColorRes(R.color.white)
                .normal(CommonIcons.IconNames.txi_map_relocation)
                .sizeDp(35).paddingDp(5).colorRes(R.color.icon_main).backgroundColorRes(R.color.white)
                .into(locate);
        locate.setOnClickListener(v -> actions.postMapPadding());
        rootView.findViewById(R.id.tv_cancel_order).setOnClickListener(v -> actions.cancelOrder());
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Seconds as mm:ss, so 125 gives "02:05". */
    void showWaitTime(int seconds) {
        // Minutes are not capped at 59, so 6000 seconds gives "100:00". Locale.CHINA fixes the
        // digits whatever the device locale.
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    void showTimeout() {
        // Resetting first dismisses any earlier dialog, so a repeated timeout never stacks two,
        // and the shown time returns to 00:00.
        reset();
        timeoutDialog = new ConfirmDialog(host.getContext(), host.getString(R.string.taxi_no_driver_title),
                host.getString(R.string.taxi_no_driver_content), host.getString(R.string.taxi_recheck),
                host.getString(R.string.taxi_cancel_order));
        // The left button asks the presenter to refresh the order, and the right one cancels it.
        timeoutDialog.setLeftListener(dialog -> actions.refreshOrder())
                .setRightListener(dialog -> actions.cancelOrder())
                .show();
    }

    /** Closes an open timeout dialog and starts the shown time from zero. */
    void reset() {
        if (timeoutDialog != null) {
            timeoutDialog.dismiss();
            // Cleared after dismissing, so a later reset does not dismiss the same dialog again.
            timeoutDialog = null;
        }
        showWaitTime(0);
    }
}
