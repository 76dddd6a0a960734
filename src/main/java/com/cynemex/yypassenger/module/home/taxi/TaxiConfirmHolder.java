/*
 * Binds the confirm panel of the taxi home screen onto a given root view, sets up its icons and
 * two-tab selector, and turns user input into calls on TaxiHomePresenter. Tab changes show or hide
 * the order panel, the throttled call button submits the order, and the click handler opens the
 * time picker, passenger or login screen, word screen or scheduling-fee picker. Each picker
 * callback stores its choice in bookingTime or scheduleIndex before notifying the presenter, so
 * the next dialog opens on the last choice. The presenter pushes state back through the
 * package-private show, reset and mode methods.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding.view.RxView;
import com.mikepenz.iconics.IconicsDrawable;
import com.cynemex.utils.IconBuilder;
import com.cynemex.utils.TimeFormatter;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassActivity;
import com.cynemex.yypassenger.module.sendword.SendWordActivity;
import com.cynemex.yypassenger.module.vo.CarModelVO;
import com.cynemex.yypassenger.view.dialog.OptionPickerDialog;
import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 打车首页叫车面板
 */
public class TaxiConfirmHolder {
    /**
     * Filled by ButterKnife.bind in the constructor; these stay null before that and after the
     * binding's unbind.
     */
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_confirm_scheduling_fee)
    TextView mTvConfirmSchedulingFee;
    @BindView(R.id.tv_confirm_words)
    TextView mTvConfirmWords;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;

    /**
     * The panel's container: the bound views are looked up under it, and setVisible toggles it.
     */
    private final View rootView;
    private final TaxiHomePresenter actions;
    private final TaxiHost host;

    /**
     * Starts at 0 until showBookingTime or the picker sets it, and is handed to TimePickerDialog
     * as its starting value.
     */
    private long bookingTime;
    /**
     * Ranges from 0 to 50, matching the list from buildScheduleOptions, where 0 means no fee; the
     * picker reopens preselected on it.
     */
    private int scheduleIndex; // 当前选中的调度费选项索引

    public TaxiConfirmHolder(View rootView, TaxiHomePresenter actions, TaxiHost host) {
        this.rootView = rootView;
        this.actions = actions;
        this.host = host;

        // Must come before initViews and setupTabListener, because both dereference bound fields;
        // a missing required view makes the binding throw here.
        ButterKnife.bind(this, this.rootView);

        initViews();
        setupTabListener();
    }

    private void initViews() {
        // An 11dp time icon with the light icon colour, placed at the start of the booking time
        // text.
        IconicsDrawable d = IconBuilder.icon(CommonIcons.IconNames.txi_shouye_time).colorRes(R.color.icon_light).sizeDp(11).build(host.getContext());
        mTvConfirmBookingTime.setCompoundDrawablesRelative(d, null, null, null);

        // 叫车按钮点击防抖（1 秒）
        RxView.clicks(mTvCallTaxi).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onCallTaxiClicked);

        // The relocate button gets a state selector: 35dp with 5dp padding on white, in
        // icon_main_press colour when pressed and icon_main otherwise.
        IconBuilder.selector(true, CommonIcons.IconNames.txi_map_relocation)
                .sizeDp(35).paddingDp(5).colorRes(R.color.icon_main_press).backgroundColorRes(R.color.white)
                .normal(CommonIcons.IconNames.txi_map_relocation)
                .sizeDp(35).paddingDp(5).colorRes(R.color.icon_main).backgroundColorRes(R.color.white)
                .into(mIvConfirmLocate);

        // Tab positions matter elsewhere: the listener treats 0 apart from all others, and
        // setBookingMode selects 1 or 0.
        String[] mTitles = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(mTitles);
    }

    /**
     * Receives the click event from RxView, whose payload is unused; only the first tap in each
     * one-second window gets here.
     */
    private void onCallTaxiClicked(Void _void) {
        actions.submitOrder();
    }

    private void setupTabListener() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only position 0 hides the order panel; any other position shows it.
                if (position == 0) {
                    actions.hideOrderPanel();
                } else {
                    actions.showOrderPanel();
                }
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 设置预约时间
     */
    private void onBookingTimeChanged(long time) {
        // Stored first, so the next TimePickerDialog opens on this time, then passed on to the
        // presenter.
        bookingTime = time;
        actions.setOrderTime(time);
    }

    /**
     * One handler serves five clickable views and dispatches on the id; the binding class attaches
     * it through debounced listeners.
     */
    @OnClick({R.id.ll_confirm_booking_time, R.id.ll_confirm_person, R.id.iv_confirm_locate,
            R.id.ll_confirm_words, R.id.ll_confirm_scheduling_fee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm_booking_time:
                new TimePickerDialog(host.getContext(), host.getString(R.string.select_start_time), bookingTime,
                        this::onBookingTimeChanged).show();
                break;
            case R.id.ll_confirm_person:

                // A user who is not logged in is sent to the login screen instead of the passenger
                // screen.
                if (actions.isLoggedIn()) {
                    PassActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }

                break;
            case R.id.iv_confirm_locate:
                actions.postMapPadding();
                break;
            case R.id.ll_confirm_words:
                SendWordActivity.start(host.getContext(), ServiceType.TAXI);
                break;
            case R.id.ll_confirm_scheduling_fee:
                // The dialog reports the chosen index and label to applySchedule and opens
                // preselected on scheduleIndex.
                OptionPickerDialog dialog = new OptionPickerDialog(host.getContext(), host.getString(R.string.dialog_title_schedule), this::applySchedule);
                dialog.setOptions(buildScheduleOptions(), scheduleIndex).show();
                break;
        }
    }

    /**
     * Index 0 clears the fee to 0 and restores the default label. Other indexes strip 元 from the
     * label and parse the rest: for index 5 the label is 5 followed by the R.string.yuan text,
     * which parses to 5 once that character is removed.
     */
    final void applySchedule(int index, String value) {
        scheduleIndex = index;
        if (index != 0) {
            // 说明选择了调度费
            int amount = Integer.parseInt(buildScheduleOptions().get(index).replaceAll("元", ""));
            actions.setWaitTime(amount);
            mTvConfirmSchedulingFee.setText(buildScheduleOptions().get(index));
        } else {
            actions.setWaitTime(0);
            mTvConfirmSchedulingFee.setText(R.string.schedule);
        }
    }

    /**
     * Builds a fresh 51-entry list on each call: index 0 is the no-fee option, then 1 to 50 each
     * with the R.string.yuan suffix, so an index equals its amount.
     */
    private List<String> buildScheduleOptions() {
        List<String> list = new ArrayList<>(51);
        list.add(host.getString(R.string.dont_add_schedule));
        for (int i = 1; i < 51; i++) {
            list.add(i + host.getString(R.string.yuan));
        }
        return list;
    }


    /**
     * Resets only the index and label; it does not call setWaitTime.
     */
    void resetSchedule() {
        scheduleIndex = 0;
        mTvConfirmSchedulingFee.setText(R.string.schedule);
    }

    /**
     * Updates only the label and the picker's starting value; unlike onBookingTimeChanged, it does
     * not call the presenter.
     */
    void showBookingTime(long time) {
        bookingTime = time;
        mTvConfirmBookingTime.setText(TimeFormatter.format(time));
    }

    /**
     * A null car shows the default passenger title instead of a name.
     */
    void showPassenger(CarModelVO car) {
        if (car != null) {
            mTvConfirmPerson.setText(car.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    /**
     * Null words fall back to the send-word prompt text.
     */
    void showWords(String words) {
        if (words != null) {
            mTvConfirmWords.setText(words);
        } else {
            mTvConfirmWords.setText(R.string.send_word);
        }
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The tab is changed only when it differs from the wanted one (1 for booking, 0 otherwise).
     * The time text and its row are shown or hidden together.
     */
    void setBookingMode(boolean booking) {
        if (booking) {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1)
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
        } else {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0)
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
        }
        mTvConfirmBookingTime.setVisibility(booking ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(booking ? View.VISIBLE : View.GONE);
    }

}
