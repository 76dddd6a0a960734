/*
 * Controls the waiting panel shown while an express order looks for a driver. It holds a relocate
 * button, a waiting-time label and two dialogs. The cancel link opens a confirm dialog.
 * showNoDriver opens a second dialog, keeps it in waitingDialog, and runs a one-second RxJava
 * timer for six ticks while the dialog's cancel label counts down. Closing through cancel,
 * callAgain, refresh or resetWaiting clears waitingDialog; all of these except refresh also stop
 * the timer.
 */
package com.cynemex.yypassenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ExpressWaitingHolder {

    /*
        等待服务
     */

    private final View rootView;
    private final ExpressHomePresenter presenter;
    private final ExpressHomeFragment host;

    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    /**
     * Timer started by showNoDriver and ended by cancelCountdown.
     */
    private Subscription countdownSubscription;
    /**
     * Set only by showNoDriver; the dialog from showNoResponseDialog is never stored here.
     */
    private ItemView waitingDialog;

    public ExpressWaitingHolder(View view, ExpressHomePresenter presenter, ExpressHomeFragment host) {
        this.rootView = view;
        this.presenter = presenter;
        this.host = host;
        ButterKnife.bind(this, view);
        setupLocateIcon();
    }

    /**
     * Closes the given dialog and asks the presenter to cancel the order. It then drops the stored
     * dialog and the timer, so later ticks stop updating the dialog.
     */
    void cancel(ItemView dialog) {
        dialog.close();
        presenter.cancelOrder();
        waitingDialog = null;
        cancelCountdown();
    }

    /**
     * Leaves waitingDialog and the timer as they are, unlike cancel and callAgain.
     */
    final void dismiss(ItemView dialog) {
        dialog.close();
        presenter.loadOrderStatus();
    }

    /**
     * Same cleanup as cancel, but it reloads the order status instead of cancelling the order.
     */
    void callAgain(ItemView dialog) {
        dialog.close();
        presenter.loadOrderStatus();
        waitingDialog = null;
        cancelCountdown();
    }

    private String getText(int resId) {
        return host.getContext().getString(resId);
    }

    /**
     * Ticks 0 to 5 make the label read 5 down to 0. Nothing happens once the dialog is gone or
     * hidden.
     */
    void updateWaitTime(Long time) {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            String text = String.format(
                    Locale.CHINA, "取消叫车(%d)", 5 - time
            );
            waitingDialog.setNegativeText(text);
        }
    }

    private void setupLocateIcon() {
        IconBuilder.create(true,
                CommonIcons.IconNames.txi_map_relocation)
                .size(35)
                .padding(5)
                .tint(R.color.icon_main_press)
                .background(R.color.white)
                .icon(CommonIcons.IconNames.txi_map_relocation)
                .size(35)
                .padding(5)
                .tint(R.color.icon_main)
                .background(R.color.white)
                .into(mIvConfirmLocate);
    }

    /**
     * Acts only while a no-driver dialog is stored. The status request is made before the dialog
     * closes, and the timer is not cancelled here.
     */
    final void refresh() {
        if (waitingDialog != null) {
            presenter.loadOrderStatus();
            waitingDialog.close();
            waitingDialog = null;
        }
    }

    @OnClick({R.id.iv_confirm_locate, R.id.tv_cancel_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.postMapPadding();
                break;
            case R.id.tv_cancel_order:
                showNoResponseDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when no timer was started or it has already ended, so it can be called
     * repeatedly.
     */
    public void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    /**
     * Splits seconds into minutes and seconds, each padded to two digits: 125 gives 02:05. Minutes
     * are not capped, so 3600 gives 60:00.
     */
    public void showCountdown(final int seconds) {
        String waitingTime = String.format(
                Locale.CHINA, "%02d:%02d",
                seconds / 60, seconds % 60
        );
        mTvWaitingTime.setText(waitingTime);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * UIEvent 8: closes the no-driver dialog and its countdown.
     */
    public void resetWaiting() {
        cancelCountdown();
        if (waitingDialog != null) {
            waitingDialog.close();
            waitingDialog = null;
        }
    }

    /**
     * The left button gets the cancel listener and the right button the dismisser. showNoDriver
     * puts them on the opposite sides.
     */
    public void showNoResponseDialog() {
        new ConfirmDialog(
                host.getContext(),
                getText(R.string.no_response_title),
                getText(R.string.no_response_content),
                "不等了",
                "再等一会儿"
        )
                .setLeftListener(ExpressWaitingCancelListener.create(this))
                .setRightListener(ExpressDialogDismisser.create())
                .show();
    }

    public void showNoDriver() {
        // Any earlier no-driver dialog is dismissed and its timer cancelled before a new one
        // starts, so only one countdown runs.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        cancelCountdown();
        waitingDialog = new ConfirmDialog(
                host.getContext(),
                getText(R.string.no_driver_response_title),
                getText(R.string.no_driver_response_content),
                "重新叫车",
                "取消叫车(5)"
        )
                .setRightListener(ExpressWaitingCancelListener.create(this))
                .setLeftListener(ExpressWaitingCallAgainListener.create(this));
        waitingDialog.show();
        // interval emits 0 at once and then one value per second, delivered on the main thread.
        // take(6) stops after value 5, about five seconds later, and the completion action then
        // runs.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(6)
                .subscribe(
                        ExpressWaitingTimeListener.create(this),
                        ExpressErrorLogger.create(),
                        ExpressWaitingRefreshAction.create(this)
                );
    }
}
