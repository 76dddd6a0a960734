/*
 * Drives the express ride screen, which swaps among three panels (home, confirm, waiting) in one
 * root layout, each wrapped by a holder that shares the injected presenter. The presenter calls
 * back through the view interface, and switchState keeps one holder visible at a time. Cost and
 * message updates go to whichever of the home or confirm panel is showing, while car model, depart
 * time, booking and fare-loading updates go to both so they agree after a switch. Injection
 * happens in onAttach, before onCreateView builds the holders, and the presenter runs only between
 * onResume and onPause.
 */
package com.cynemex.yypassenger.module.home.express;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.BaseFragment;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;

import java.util.List;

@Route(path = "/express/home")
public class ExpressHomeFragment extends BaseFragment implements ExpressHomeContract.ExpressHomeView {
	/**
	 * Package-private so the members injector can assign it; it is set in onAttach and handed to
	 * every holder in onCreateView.
	 */
	ExpressHomePresenter presenter;
	private ExpressHomeHolder homeHolder;
	private ExpressConfirmHolder confirmHolder;
	private ExpressWaitingHolder waitingHolder;

	private void showHome() {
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
	public void showCost(double actPaid, Double couponMoney, Double differFare) {
		// The home panel takes the cost when visible; in the confirm or waiting state the cost
		// goes to the confirm holder instead.
		if (homeHolder.isVisible()) homeHolder.showCost(actPaid, couponMoney);
		else confirmHolder.showCost(actPaid, couponMoney);
	}

	@Override
	public void showDepartTime(long time) {
		homeHolder.showDepartTime(time);
		confirmHolder.showDepartTime(time);
	}

	@Override
	public void switchState(HomeState state) {
		// A state other than these three cases changes nothing, so the current panel stays
		// visible.
		switch (state) {
			case HOME:
				showHome();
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
	public void showOrigin(AddressInfo address) {
		homeHolder.showOrigin(address);
	}

	@Override
	public void showCarModel(CarModelVO carModelVO) {
		// The presenter is told of the selection first, then both panels show it, so moving
		// between home and confirm shows the same model.
		presenter.selectCar(carModelVO);
		homeHolder.showCarModel(carModelVO);
		confirmHolder.showCarModel(carModelVO);
	}

	@Override
	public void showResources(List<ResourcesEntity> entityList) {
		homeHolder.showResources(entityList);
	}

	@Override
	public void openOrderDetail(String orderId) {
		OrderDetailActivity.start(getContext(), ServiceType.EXPRESS, orderId);
	}

	@Override
	public void showFareLoading(boolean loading) {
		homeHolder.setProgressVisible(loading);
		confirmHolder.setProgressVisible(loading);
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
	}

	@Override
	public void showCountdown(int seconds) {
		waitingHolder.showCountdown(seconds);
	}

	@Override
	public void showMessage(String message) {
		if (homeHolder.isVisible()) homeHolder.showCostMessage(message);
		else confirmHolder.showCostMessage(message);
	}

	@Override
	public void showBooking(boolean booking) {
		homeHolder.showBooking(booking);
		confirmHolder.showBooking(booking);
	}

	@Override
	public void showNoService() {
		homeHolder.showCityClosed();
	}

	@Override
	public void resetWaiting() {
		waitingHolder.resetWaiting();
	}

	@Override
	public void showNoDriver() {
		waitingHolder.showNoDriver();
	}

	@Override
	public void resetView() {
		confirmHolder.resetView();
	}

	@Override
	public void showRentMode() {
		homeHolder.showRentMode();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Builds the component with this fragment as the module's view; inject fills presenter
		// here, before onCreateView runs, which the holders depend on since they receive it at
		// construction.
		ExpressComponentImpl.builder()
				.appComponent(Application.getAppComponent())
				.expressHomeModule(new ExpressHomeModule(this))
				.build()
				.inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_express_home, container, false);
		ButterKnife.bind(this, rootView);
		// The three holders are rebuilt each time the view is inflated, and all share the same
		// presenter instance.
		homeHolder = new ExpressHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
		confirmHolder = new ExpressConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
		waitingHolder = new ExpressWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with start in onResume, so presenter work halts while the fragment is not in the
		// foreground.
		presenter.stop();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.start();
	}
}
