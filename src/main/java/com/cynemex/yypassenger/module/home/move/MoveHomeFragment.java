/*
 * Fragment routed at /move/home that implements MoveView by splitting its layout into home,
 * confirm and waiting sections, each managed by its own holder, and forwarding each view call to
 * the holder that owns that part. onAttach injects the presenter, onCreateView builds the holders
 * with it, and onResume and onPause start and stop it. The holders exist only after onCreateView,
 * so no view call may arrive before it.
 */
package com.cynemex.yypassenger.module.home.move;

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
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.FloorOption;

import java.util.List;

/**
 * 首页
 */
@Route(path = "/move/home")
public class MoveHomeFragment extends BaseFragment implements MoveContract.MoveView {

    private MoveHomeHolder homeHolder;
    private MoveConfirmHolder confirmHolder;
    private MoveWaitingHolder waitingHolder;

    /**
     * Package-private so MoveHomeFragmentMembersInjector can assign it during onAttach; it must be
     * set before onCreateView hands it to the holders.
     */
    MovePresenter presenter;


    /**
     * Each of the three state helpers sets all three holders, so afterwards exactly one section is
     * visible.
     */
    private void showHomeState() {
        homeHolder.setVisible(true);
        confirmHolder.setVisible(false);
        waitingHolder.setVisible(false);
    }

    private void showConfirmState() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(true);
        waitingHolder.setVisible(false);
    }

    private void showWaitingState() {
        homeHolder.setVisible(false);
        confirmHolder.setVisible(false);
        waitingHolder.setVisible(true);
    }

    @Override
    public void showPrice(double price, double coupon) {
        confirmHolder.showPrice(price, coupon);
    }

    @Override
    public void showBookingTime(long msec) {
        // The same time goes to both the home and confirm sections, so switching between them
        // shows a matching value.
        homeHolder.showBookingTime(msec);
        confirmHolder.showBookingTime(msec);
    }

    @Override
    public void showState(HomeState state) {
        // Only HOME, CONFIRM and WAITING change visibility; any other value leaves the current
        // section showing, and a null state throws NullPointerException from the switch.
        switch (state) {
            case HOME:
                showHomeState();
                break;
            case CONFIRM:
                showConfirmState();
                break;
            case WAITING:
                showWaitingState();
                break;
        }
    }

    @Override
    public void showAddress(AddressInfo info) {
        homeHolder.showAddress(info);
    }

    @Override
    public void showCarTypes(List<CarTypeEntity> list) {
        confirmHolder.setCarTypes(list);
    }

    @Override
    public void showWords(String tip) {
        presenter.setCityCode(tip);
        confirmHolder.showWords(tip);
    }

    @Override
    public void showFloorOptions(List<FloorOption> params) {
        confirmHolder.setFloorOptions(params);
    }

    @Override
    public void setScheduled(boolean scheduled) {
        homeHolder.setScheduled(scheduled);
        // Like the booking time, the scheduled flag is applied to the home and confirm sections
        // together.
        confirmHolder.setScheduled(scheduled);
    }

    @Override
    public void hideLoading() {
        homeHolder.showCityClosed();
    }

    @Override
    public void showWaitingStatus(int seconds) {
        waitingHolder.showStatus(seconds);
    }

    @Override
    public void openOrderDetail(String orderId) {
        // Opens order details under the MOVE service type, using the context the fragment is
        // currently attached to.
        OrderDetailActivity.start(getContext(), ServiceType.MOVE, orderId);
    }

    @Override
    public void hideConfirm() {
        confirmHolder.reset();
    }

    @Override
    public void showMessage(String msg) {
        confirmHolder.showMessage(msg);
    }

    @Override
    public void resetWaiting() {
        waitingHolder.reset();
    }

    @Override
    public void finishWaiting() {
        waitingHolder.finish();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a component from the application component plus a module that wraps this fragment
        // as the view, then injects the presenter and base-class members. onAttach runs before
        // onCreateView, which is why the presenter is ready when the holders are built.
        DaggerMoveViewComponent.builder()
                .applicationComponent(Application.getAppComponent())
                .moveViewModule(new MoveViewModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_move_home, container, false);
        ButterKnife.bind(this, rootView);

        // Each holder gets its own sub-layout, the shared presenter and this fragment;
        // findViewById returns null if an id is absent from fragment_move_home.
        homeHolder = new MoveHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new MoveConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new MoveWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onStart in onResume, so the presenter runs only while the fragment is
        // resumed.
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }


}
