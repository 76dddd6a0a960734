/*
 * Android fragment for the rider home screen, built from three panels (home, confirm and waiting)
 * and acting as the view side of the rider contract. onAttach builds the component and injects the
 * presenter; onCreateView inflates the layout and makes one holder per panel, each given the
 * presenter and this fragment. Calls from the presenter are routed to the holder that owns the
 * matching widgets, and showStage picks which panel is visible. The presenter's onStart and onStop
 * calls follow this fragment's onResume and onPause.
 */
package com.cynemex.yypassenger.module.home.rider;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.BaseFragment;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;

import javax.inject.Inject;

@Route(path = "/rider/home")
public class RiderHomeFragment extends BaseFragment implements RiderContract.RiderHomeView {

    /**
     * Set by injection in onAttach; the holders built in onCreateView receive it, so injection has
     * to happen before the view is created.
     */
    @Inject RiderHomePresenter presenter;

    /**
     * The three holders stay null until onCreateView runs; any view callback that arrives before
     * then throws NullPointerException.
     */
    private RiderHomeHolder homeHolder;
    private RiderConfirmHolder confirmHolder;
    private RiderWaitingHolder waitingHolder;

    /**
     * 自由组装和隐藏ui
     */
    private void showHomeState() {
        homeHolder.setRootVisible(true);
        confirmHolder.setRootVisible(false);
        waitingHolder.setRootVisible(false);
    }

    /**
     * Each state helper sets all three roots, so exactly one panel is visible afterwards, whatever
     * was visible before.
     */
    private void showConfirmState() {
        homeHolder.setRootVisible(false);
        confirmHolder.setRootVisible(true);
        waitingHolder.setRootVisible(false);
    }

    private void showWaitingState() {
        homeHolder.setRootVisible(false);
        confirmHolder.setRootVisible(false);
        waitingHolder.setRootVisible(true);
    }

    @Override
    public void showCost(double cost, double coupons) {
        // The cost goes to the confirm holder's cost info, not to the home panel.
        confirmHolder.setCostInfo(cost, coupons);
    }

    @Override
    public void showBookingTime(long startTime) {
        // The same start time is pushed to both the home and the confirm panels.
        homeHolder.setBookingTime(startTime);
        confirmHolder.setBookingTime(startTime);
    }

    @Override
    public void showStage(HomeState stage) {
        // HomeState values other than HOME, CONFIRM and WAITING fall to default and leave
        // visibility unchanged; a null stage throws NullPointerException at the switch.
        switch (stage) {
            case HOME:
                showHomeState();
                break;
            case CONFIRM:
                showConfirmState();
                break;
            case WAITING:
                showWaitingState();
                break;
            default:
                break;
        }
    }


    @Override
    public void showAddress(AddressInfo address) {
        homeHolder.setCityInfo(address);
    }

    @Override
    public void showWords(String words) {
        // The words string is also handed to presenter.setCityCode before the confirm panel shows
        // it.
        presenter.setCityCode(words);
        confirmHolder.setWords(words);
    }

    @Override
    public void setBookingMode(boolean booking) {
        // One flag drives both panels: it expands the home panel and sets the confirm panel's
        // booking mode.
        homeHolder.setExpanded(booking);
        confirmHolder.setBookingMode(booking);
    }

    @Override
    public void resetHome() {
        // Only the home panel's city-closed state is shown; which panel is visible does not
        // change.
        homeHolder.showCityClosed();
    }

    @Override
    public void showCityNotOpened() {
        resetHome();
    }

    @Override
    public void showCountdown(int countdown) {
        waitingHolder.setCountdown(countdown);
    }

    @Override
    public void openOrderDetail(String orderNo) {
        // getContext() returns null when the fragment is not attached, so this is meant to be
        // called while attached.
        OrderDetailActivity.start(getContext(), ServiceType.RIDER, orderNo);
    }

    @Override
    public void resetWaiting() {
        waitingHolder.resetWaiting();
    }

    @Override
    public void showCostText(String costText) {
        // The text goes into the confirm panel's cost text field.
        confirmHolder.setCostText(costText);
    }

    @Override
    public void showWaitTimeout() {
        waitingHolder.showWaitTimeout();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on every attach from the app-wide component and a ProviderBox
        // wrapping this fragment, then injects presenter before any view exists.
        RiderComponentBuilder.builder()
                .appComponent(Application.getAppComponent())
                .providerBox(new ProviderBox(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is an inherited field; each holder below gets the subtree found by its id, so
        // those ids must exist in fragment_rider_home.
        rootView = inflater.inflate(R.layout.fragment_rider_home, container, false);
        // Binding runs before the holders are built, so bound views are ready when they are
        // constructed.
        ButterKnife.bind(this, rootView);

        homeHolder = new RiderHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new RiderConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new RiderWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is stopped in onPause and started again in onResume.
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
