package com.cynemex.yypassenger.module.home.rider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.utils.IconBuilder;
import com.cynemex.view.dialog.ItemView;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.view.dialog.ConfirmDialog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Waiting panel: shows how long the order has waited, asks before cancelling, and after the
 * 300-second limit offers to call again or cancels by itself after a 5-second countdown.
 */
public class RiderWaitingHolder {
    /**
     * Countdown length: it sets both the first button label and the number of ticks, so 5 shows 5
     * down to 0.
     */
    private static final int CANCEL_SECONDS = 5;

    private final View rootView;
    private final RiderHomePresenter presenter;
    private final RiderHomeFragment host;
    private final TextView mTvWaitingTime;

    /** The no-driver dialog and its countdown, or null when none is open. */
    private ItemView noDriverDialog;
    private Subscription countdownSubscription;

    public RiderWaitingHolder(View view, RiderHomePresenter presenter, RiderHomeFragment host) {
        this.rootView = view;
        this.presenter = presenter;
        this.host = host;
        mTvWaitingTime = (TextView) view.findViewById(R.id.tv_waiting_time);
        ImageView locate = (ImageView) view.findViewById(R.id.iv_waiting_locate);
        IconBuilder.selector(true, CommonIcons.IconNames.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main_press).backgroundColor(R.color.white)
                .normalIcon(CommonIcons.IconNames.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main).backgroundColor(R.color.white)
                .into(locate);
        locate.setOnClickListener(v -> presenter.postMapPadding());
        view.findViewById(R.id.tv_cancel_order).setOnClickListener(v -> showCancelDialog());
    }

    void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Seconds waited as mm:ss, so 125 gives "02:05".
     */
    void setCountdown(int seconds) {
        // Expects seconds >= 0: -5 prints "00:-5". Minutes widen past 99, so 6000 gives "100:00".
        // The fixed locale keeps the digits independent of the device language.
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Closes an open no-driver dialog and starts the shown time again from zero.
     */
    void resetWaiting() {
        closeNoDriverDialog();
        setCountdown(0);
    }

    /**
     * The waiting limit is reached: offers to call again, and cancels once the countdown ends.
     */
    void showWaitTimeout() {
        // Closes any earlier dialog and stops its countdown first, so a repeated timeout never
        // leaves two countdowns running.
        closeNoDriverDialog();
        // The right-hand label starts at the full count, so it already matches tick 0 before the
        // first update.
        noDriverDialog = new ConfirmDialog(host.getContext(),
                host.getString(R.string.rider_no_driver_title), host.getString(R.string.rider_no_driver_content),
                host.getString(R.string.rider_recall), negativeText(CANCEL_SECONDS))
                .setLeftListener(RiderWaitingUpdateAction.create(this))
                .setRightListener(RiderWaitingBindAction.create(this));
        noDriverDialog.show();
        // Ticks 0..5 count the right-hand button down from 5 to 0, then the order is cancelled.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(CANCEL_SECONDS + 1)
                .subscribe(RiderWaitingTimeAction.create(this), RiderErrorLogger.instance(),
                        RiderWaitingResetAction.create(this));
    }

    private void showCancelDialog() {
        new ConfirmDialog(host.getContext(),
                host.getString(R.string.rider_cancel_title), host.getString(R.string.rider_cancel_content),
                host.getString(R.string.rider_stop_waiting), host.getString(R.string.rider_wait_more))
                .setLeftListener(RiderWaitingRemoveAction.create(this))
                .setRightListener(RiderViewDismissAction.instance())
                .show();
    }

    private String negativeText(long seconds) {
        return host.getString(R.string.rider_cancel_countdown, seconds);
    }

    private void closeNoDriverDialog() {
        // Unsubscribing ends the countdown early, so its completion handler is not delivered for a
        // dialog already handled.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        if (noDriverDialog != null) {
            noDriverDialog.dismiss();
            noDriverDialog = null;
        }
    }

    /** No-driver dialog, right button: cancel now. */
    void bindItem(ItemView item) {
        // Closing first stops the countdown and nulls the dialog, so reset() will not cancel the
        // order a second time.
        closeNoDriverDialog();
        presenter.cancelOrder();
    }

    /** Cancel dialog, left button: stop waiting and cancel. */
    void removeItem(ItemView item) {
        // Dismisses just this dialog; the no-driver dialog and its countdown are not touched here.
        item.dismiss();
        presenter.cancelOrder();
    }

    /** No-driver dialog, left button: re-check the order, which starts a new wait while it is open. */
    void updateItem(ItemView item) {
        closeNoDriverDialog();
        presenter.queryWaitingStatus();
    }

    /** The no-driver countdown ended: cancel the order. */
    void reset() {
        // The null check makes this do nothing once a button has closed the dialog, so the order
        // is cancelled only once.
        if (noDriverDialog != null) {
            closeNoDriverDialog();
            presenter.cancelOrder();
        }
    }

    void updateTime(Long tick) {
        // Skips updates once the dialog is gone; ticks run 0 to 5, so the label never goes below
        // 0.
        if (noDriverDialog != null && noDriverDialog.isShowing()) {
            noDriverDialog.setNegativeText(negativeText(CANCEL_SECONDS - tick));
        }
    }
}
