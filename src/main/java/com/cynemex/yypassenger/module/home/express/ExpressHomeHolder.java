/*
 * Drives the top panel of the express home screen. It binds the tab bar and the relocate button,
 * owns a booking panel holder and a rent panel holder built from child views of the same root, and
 * passes presenter updates on to them. When the user picks a tab, the presenter is told to switch
 * mode. In the other direction, showBooking and showRentMode select a tab, post a bus event, hide
 * the tab bar, and collapse or expand the rent panel with a callback built from this holder. The
 * constructor must run the ButterKnife binding before any view field is used.
 */
package com.cynemex.yypassenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.IconBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.event.BusEvent;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ExpressHomeHolder {

    private final View rootView;
    private final ExpressHomePresenter presenter;
    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.iv_home_locate)
    ImageView ivHomeLocate;
    private final ExpressHomeFragment host;
    /**
     * Both child holders share the presenter and the fragment, so shared data such as the origin
     * and the depart time has to be pushed to each one. layoutTabAbove reuses the ids of their
     * root views as anchors.
     */
    private ExpressBookingHolder bookingHolder;
    private ExpressRentHolder rentHolder;

    @BindView(R.id.tl_home_tab)
    SegmentTabLayout tlHomeTab;

    public ExpressHomeHolder(View rootView, ExpressHomePresenter presenter, ExpressHomeFragment host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;
        // Binding fills llHomeTab, ivHomeLocate and tlHomeTab and wires the locate click.
        // setupViews dereferences these fields, so it must stay after this call.
        ButterKnife.bind(this, rootView);
        bookingHolder = new ExpressBookingHolder(rootView.findViewById(R.id.ll_home_address), presenter, host);
        rentHolder = new ExpressRentHolder(rootView.findViewById(R.id.ll_rent_lay), presenter, host);
        setupViews();
        setupTabListener();
    }

    /**
     * Through the generated binding, only the relocate button reaches this method.
     */
    @OnClick(R.id.iv_home_locate)
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.iv_home_locate:
                presenter.startLocating();
                break;
            default:
                break;
        }
    }

    private void setupViews() {
        // Sets up two states of the same relocation icon, each at size 35 with padding 5 on white.
        // They differ only in tint: icon_main_press first, icon_main second.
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
                .into(ivHomeLocate);

        // The booking_rent_tab array sets the tab count and the labels. The listener below expects
        // positions 0, 1 and 2, so the order of the array decides which label maps to which mode.
        String[] stringArray = host.getResources().getStringArray(R.array.booking_rent_tab);
        tlHomeTab.setTabData(stringArray);
    }

    private void setupTabListener() {

        tlHomeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 maps to common, 1 to booking and 2 to rent. Any other index is
                // ignored, and reselecting a tab does nothing.
                if (position == 0) {
                    presenter.switchToCommon();
                } else if (position == 1) {
                    presenter.switchToBooking();
                } else if (position == 2) {
                    presenter.switchToRent();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Hides the booking panel, shows the tab bar and anchors it directly above the rent panel root
     * (ll_rent_lay).
     */
    final void showRentTab() {
        bookingHolder.setVisible(false);
        llHomeTab.setVisibility(View.VISIBLE);
        layoutTabAbove(R.id.ll_rent_lay);
    }
    /**
     * Mirror of showRentTab: the booking panel becomes visible and the tab bar is anchored above
     * the address panel (ll_home_address).
     */
    final void showBookingTab() {
        bookingHolder.setVisible(true);
        llHomeTab.setVisibility(View.VISIBLE);
        layoutTabAbove(R.id.ll_home_address);
    }

    private void layoutTabAbove(final int id) {
       // Fresh params replace the old ones, so only the ABOVE rule and the 10dp side margins remain.
       RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ABOVE, id);
        layoutParams.setMargins(DensityUtils.dipToPx(host.getContext(), 10),0, DensityUtils.dipToPx(host.getContext(), 10),0);
        llHomeTab.setLayoutParams(layoutParams);

    }

    void showCost(double cost, Double coupons) {
        rentHolder.showCost(cost, coupons);
    }

    /**
     * Both panels get the same timestamp, so they always show one shared departure time.
     */
    void showDepartTime(long time) {
        bookingHolder.showTime(time);
        rentHolder.showRentTime(time);
    }

    /**
     * A null address is passed through unchanged; the rent panel treats it as a failed location.
     */
    void showOrigin(AddressInfo address) {
        bookingHolder.showOrigin(address);
        rentHolder.showOrigin(address);
    }

    void showCarModel(CarModelVO carModel) {
        rentHolder.showConfirmPerson(carModel);
    }

    void showCostMessage(String text) {
        rentHolder.showCostMessage(text);
    }

    void showResources(List<ResourcesEntity> resources) {
        rentHolder.setPlans(resources);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the root gives up its layout space. isVisible returns
     * false for both GONE and INVISIBLE.
     */
    void setVisible(final boolean show) {
        rootView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    void showCityClosed() {
        bookingHolder.showCityClosed();
        rentHolder.showCityClosed();
    }

    /**
     * Tab 1 is selected when booking is true, otherwise tab 0. If the booking panel is hidden,
     * event 305 is posted, the tab bar is hidden and the rent panel collapses. Booking mode is set
     * in every case.
     */
    void showBooking(boolean booking) {
        if (booking) {
            tlHomeTab.setCurrentTab(1);
        } else {
            tlHomeTab.setCurrentTab(0);
        }
        // Visibility is read before setBookingMode is applied further down.
        if (!bookingHolder.isVisible()) {
            EventBus.getDefault().post(new BusEvent(305));
            llHomeTab.setVisibility(View.GONE);
            // Collapses the rent panel from full height to 0 over 500 ms. animateExpand(false,
            // ...) also stops the loading indicator right away, not when the animation ends.
            rentHolder.animateExpand(false, ShowBookingTabAction.create(this));
        }
        bookingHolder.setBookingMode(booking);
    }

    void showRentMode() {
        // Tab 2 is the rent tab in the listener's mapping.
        tlHomeTab.setCurrentTab(2);
        EventBus.getDefault().post(new BusEvent(306));
        llHomeTab.setVisibility(View.GONE);
        // Expands the rent panel from 0 to full height over 500 ms. The loading indicator starts
        // at once, so the car-model request below runs while the spinner is already showing.
        rentHolder.animateExpand(true, ShowRentTabAction.create(this));
        presenter.requestCarModels();
    }

    void setProgressVisible(boolean loading) {
        rentHolder.setLoading(loading);
    }
}
