/*
 * Truck home screen. onAttach builds TruckHomePresenter, with this fragment passed as its view
 * through the module provider. onCreateView builds three panel holders that share that presenter.
 * The presenter subscribes on resume and unsubscribes on pause. In between, it drives the screen
 * through TruckHomeView calls, each of which this fragment forwards to the matching holder.
 * onAttach must run before onCreateView so the holders get a non-null presenter.
 */
package com.cynemex.yypassenger.module.home.truck;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.BaseFragment;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;

import java.util.List;

/**
 * The truck home screen: three panels (home, confirm, waiting), one shown per HomeState.
 */
@Route(path = "/truck/home")
public class TruckHomeFragment extends BaseFragment implements TruckHomeContract.TruckHomeView, TruckHost {

    /**
     * Package-private and set in onAttach. The same instance goes to all three holders.
     */
    TruckHomePresenter presenter;

    private TruckHomeHolder homeHolder;
    private TruckConfirmHolder confirmHolder;
    private TruckWaitingHolder waitingHolder;

    /**
     * The presenter gets this view through the module's provider and its repositories from the
     * app component; the cache is set as the other presenters' injectors do.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponent app = Application.getAppComponent();
        // The view reaches the presenter through TruckHomeViewProvider, built from a
        // TruckHomeModule around this fragment, rather than as this directly.
        presenter = new TruckHomePresenter(TruckHomeViewProvider.create(new TruckHomeModule(this)).get(),
                app.locationRepository(), app.addressRepository(), app.configRepository(),
                app.orderRepository(), app.priceRepository(), app.accountRepository());
        presenter.cache = app.cacheStore();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_truck_home, container, false);
        homeHolder = new TruckHomeHolder(rootView.findViewById(R.id.rl_home_lay), presenter, this);
        confirmHolder = new TruckConfirmHolder(rootView.findViewById(R.id.rl_confirm_lay), presenter, this);
        // The waiting holder gets only the presenter; it needs no TruckHost because it opens no
        // dialogs or toasts.
        waitingHolder = new TruckWaitingHolder(rootView.findViewById(R.id.rl_waiting_lay), presenter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe is paired with unsubscribe in onPause, so the presenter's subscriptions live
        // only while the screen is resumed.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void setState(HomeState state) {
        // For HOME, CONFIRM and WAITING, exactly one panel is visible. Any other state hides all
        // three.
        homeHolder.setVisible(state == HomeState.HOME);
        confirmHolder.setVisible(state == HomeState.CONFIRM);
        waitingHolder.setVisible(state == HomeState.WAITING);
    }

    @Override
    public void setBookingEnabled(boolean booking) {
        // One flag switches both the home and confirm panels into or out of booking mode.
        homeHolder.setBookingMode(booking);
        confirmHolder.setBookingMode(booking);
    }

    @Override
    public void setDepartTime(long time) {
        // Both panels show the same departure time.
        homeHolder.showBookingTime(time);
        confirmHolder.showBookingTime(time);
    }

    @Override
    public void setStartAddress(AddressInfo address) {
        homeHolder.showAddress(address);
    }

    @Override
    public void showNoAddress() {
        homeHolder.showCityClosed();
    }

    @Override
    public void showCarLevels(List<CarTypeEntity> levels) {
        // The car levels become the confirm panel's car types, which its picker lists.
        confirmHolder.setCarTypes(levels);
    }

    @Override
    public void showPrice(double actPaid, double coupon) {
        // Both amounts go to the confirm panel, which lays them out.
        confirmHolder.showPrice(actPaid, coupon);
    }

    @Override
    public void showEstimateError(String message) {
        // An estimate failure fills the same text slot as the price, so the message takes the
        // place of the amount.
        confirmHolder.showPriceText(message);
    }

    @Override
    public void showNote(String note) {
        // The note is shown through the confirm panel's words field.
        confirmHolder.showWords(note);
    }

    @Override
    public void setWaitTime(int seconds) {
        waitingHolder.showWaitTime(seconds);
    }

    @Override
    public void onWaitTimeout() {
        // The holder replaces the time with the no-driver text and shows the refresh link.
        waitingHolder.showTimeout();
    }

    @Override
    public void resetWaiting() {
        // Showing 0 both prints 00:00 and hides the refresh link again, since
        // TruckWaitingHolder.showWaitTime hides it on every call.
        waitingHolder.showWaitTime(0);
    }

    @Override
    public void openOrderDetail(String orderUuid) {
        // Opens the detail page under ServiceType.TRUCK.
        OrderDetailActivity.start(getContext(), ServiceType.TRUCK, orderUuid);
    }
}
