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

/**
 * Hosts three stacked panels (home, confirm, waiting); exactly one is visible at a time, and calls
 * are routed to whichever panel owns the data.
 */
@Route(path = "/express/home")
public class ExpressHomeFragment extends BaseFragment implements ExpressHomeContract.ExpressHomeView {
	ExpressHomePresenter presenter;
	private ExpressHomeHolder homeHolder;
	private ExpressConfirmHolder confirmHolder;
	private ExpressWaitingHolder waitingHolder;

	/**
	 * Each show method sets all three holders, so switching state never leaves two panels visible.
	 */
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
	public void showCoordinates(double lng, Double lat, Double type) {
		if (homeHolder.isVisible()) homeHolder.showCoordinates(lng, lat);
		else confirmHolder.showCoordinates(lng, lat);
	}

	@Override
	public void showDepartTime(long closestCarsTime) {
		homeHolder.showWaitTime(closestCarsTime);
		confirmHolder.showWaitTime(closestCarsTime);
	}

	@Override
	public void switchState(HomeState state) {
		// Any other HomeState value leaves the current panel visibility unchanged.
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
		homeHolder.showAddress(address);
	}

	@Override
	public void showOrder(CarModelVO carModelVO) {
		// The presenter records the selection before the panels redraw, so both panels show the
		// same car model the presenter holds.
		presenter.selectCar(carModelVO);
		homeHolder.showCarModel(carModelVO);
		confirmHolder.showCarModel(carModelVO);
	}

	@Override
	public void showResources(List<ResourcesEntity> entityList) {
		homeHolder.showResources(entityList);
	}

	@Override
	public void showNotice(String orderId) {
		OrderDetailActivity.start(getContext(), ServiceType.EXPRESS, orderId);
	}

	@Override
	public void showFareLoading(boolean show) {
		homeHolder.setProgressVisible(show);
		confirmHolder.setProgressVisible(show);
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
	}

	@Override
	public void showTab(int index) {
		waitingHolder.showTab(index);
	}

	@Override
	public void showMessage(String title) {
		if (homeHolder.isVisible()) homeHolder.setTitle(title);
		else confirmHolder.setTitle(title);
	}

	@Override
	public void showBooking(boolean enabled) {
		homeHolder.setSwipeEnabled(enabled);
		confirmHolder.setSwipeEnabled(enabled);
	}

	@Override
	public void showEmpty() {
		homeHolder.showEmpty();
	}

	@Override
	public void finishPage() {
		waitingHolder.finishPage();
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
		homeHolder.showWaitingTab();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ExpressComponentImpl.builder()
				.appComponent(Application.getAppComponent())
				.expressHomeModule(new ExpressHomeModule(this))
				.build()
				.accept(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_express_home, container, false);
		ButterKnife.bind(this, rootView);
		// Holders need rootView and presenter set, so they are created only after inflation and
		// injection; calls that reach them earlier would hit null fields.
		homeHolder = new ExpressHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
		confirmHolder = new ExpressConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
		waitingHolder = new ExpressWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.stop();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.start();
	}
}
