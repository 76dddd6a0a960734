/*
 * Taxi home screen. onAttach builds one TaxiHomePresenter from the app component's repositories.
 * onCreateView then gives that presenter and this fragment, as TaxiHost, to three panel holders.
 * The presenter runs between onResume and onPause and drives the screen through the TaxiHomeView
 * methods, each of which only forwards to one or two holders. onAttach has to run before
 * onCreateView, or the holders would get a null presenter.
 */
package com.cynemex.yypassenger.module.home.taxi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.BaseFragment;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;

/**
 * The taxi home screen: three stacked panels (home, confirm, waiting), one shown per HomeState.
 */
@Route(path = "/taxi/home")
public class TaxiHomeFragment extends BaseFragment implements TaxiHomeView, TaxiHost {
    /**
     * Package-private and set in onAttach. All three holders share this one instance, so their
     * clicks reach the same presenter state.
     */
    TaxiHomePresenter presenter;
    private TaxiHomeHolder homeHolder;
    private TaxiConfirmHolder confirmHolder;
    private TaxiWaitingHolder waitingHolder;

    /** Creates the presenter with the app's repositories before onCreateView hands it to the holders. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponent app = Application.getAppComponent();
        presenter = new TaxiHomePresenter(this, app.locationRepository(), app.addressRepository(),
                app.accountRepository(), app.orderRepository(), app.searchRepository(), app.orderStore());
        // The cache is set as a field after construction, not passed to the constructor. It is in
        // place before onResume calls onStart.
        presenter.cache = app.cacheStore();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_taxi_home, container, false);
        // Each holder gets the presenter for its click actions and this fragment for context,
        // strings and dialogs.
        homeHolder = new TaxiHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new TaxiConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        waitingHolder = new TaxiWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter, this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart is paired with onStop in onPause, so each return to the screen starts the
        // presenter again.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public void setState(HomeState state) {
        // For HOME, CONFIRM and WAITING, exactly one panel is visible and the other two are GONE.
        // Any other HomeState value would hide all three.
        homeHolder.setVisible(state == HomeState.HOME);
        confirmHolder.setVisible(state == HomeState.CONFIRM);
        waitingHolder.setVisible(state == HomeState.WAITING);
    }

    @Override
    public void setShowOrderPanel(boolean show) {
        // One flag drives both panels: the home panel expands its time row, and the confirm panel
        // switches to booking mode.
        homeHolder.setTimeExpanded(show);
        confirmHolder.setBookingMode(show);
    }

    @Override
    public void setOrderTime(long time) {
        // The same time goes to both panels, so they show matching booking times.
        homeHolder.showBookingTime(time);
        confirmHolder.showBookingTime(time);
    }

    @Override
    public void setOrigin(AddressInfo origin) {
        // Per TaxiHomeView, origin may be null when no address was found; it is passed through
        // unchanged.
        homeHolder.showAddress(origin);
    }

    @Override
    public void showNoAddress() {
        homeHolder.showCityClosed();
    }

    @Override
    public void setPassenger(CarModelVO passenger) {
        confirmHolder.showPassenger(passenger);
    }

    @Override
    public void setWord(String word) {
        confirmHolder.showWords(word);
    }

    @Override
    public void clearOrderInfo() {
        confirmHolder.resetSchedule();
    }

    @Override
    public void showWaitTime(int seconds) {
        waitingHolder.showWaitTime(seconds);
    }

    @Override
    public void showWaitTimeout() {
        waitingHolder.showTimeout();
    }

    @Override
    public void resetWaiting() {
        // Closes any open timeout dialog and shows the wait time as 00:00.
        waitingHolder.reset();
    }

    @Override
    public void openOrderDetail(String orderUuid) {
        // Opens the detail page under ServiceType.TAXI, so it loads the order as a taxi order.
        OrderDetailActivity.start(getContext(), ServiceType.TAXI, orderUuid);
    }
}
