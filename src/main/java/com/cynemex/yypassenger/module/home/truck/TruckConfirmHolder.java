/*
 * Runs the truck order-confirmation panel. The constructor binds the views, sets up the relocate
 * icon and the instant/booking tab, then attaches the tab listener. The holder keeps the chosen
 * booking time and two parallel lists of car type names and uuids, and passes choices on to the
 * presenter as route or price requests. The price area is filled through showPrice, which turns on
 * ordering and cost details, or through showPriceText, which turns them off. setCarTypes must run
 * before selectCarType, because only setCarTypes fills the lists it indexes.
 */
package com.cynemex.yypassenger.module.home.truck;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cynemex.utils.IconBuilder;
import com.cynemex.utils.PriceTextBuilder;
import com.cynemex.utils.TimeFormatter;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.sendword.SendWordActivity;
import com.cynemex.yypassenger.view.dialog.OptionPickerDialog;
import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TruckConfirmHolder {

    private final View rootView;
    private final TruckHomePresenter presenter;
    private final TruckHost host;

    @BindView(R.id.tv_confirm_call_taxi) TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time) TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_words) TextView mTvConfirmWords;
    @BindView(R.id.stl_taxi_confirm_booking_tab) SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_locate) ImageView mIvConfirmLocate;
    @BindView(R.id.tv_car_type) TextView mTvCarType;
    @BindView(R.id.iv_car_type) ImageView mIvCarType;
    @BindView(R.id.tv_cost) TextView mTvCost;
    @BindView(R.id.tv_coupons) TextView mTvCoupons;

    /**
     * Departure timestamp that seeds the time picker and goes with every price request; 0 means
     * instant mode, and the tab listener and setBookingMode reset it to 0.
     */
    private long bookingTime;

    /**
     * Option preselected when the car type picker opens; it is reset to 0 whenever the list is
     * rebuilt.
     */
    private int carTypeIndex = 0;
    /**
     * Parallel lists: the same index in carTypeNames and carTypeUuids refers to the same entity,
     * so they are always cleared and filled together.
     */
    private List<String> carTypeNames = new ArrayList<>();
    private List<String> carTypeUuids = new ArrayList<>();

    public TruckConfirmHolder(View rootView, TruckHomePresenter presenter, TruckHost host) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.host = host;
        // Binding must come first, because setupViews and bindTabListener use the @BindView
        // fields, which are null until then.
        ButterKnife.bind(this, rootView);
        setupViews();
        bindTabListener();
    }

    private void setupViews() {
        // The pressed state uses icon_main_press and the normal state uses icon_main, both at size
        // 35 with padding 5 on white.
        IconBuilder.selector(true, CommonIcons.IconNames.txi_map_relocation)
            .size(35)
            .padding(5)
            .colorRes(R.color.icon_main_press)
            .backgroundColorRes(R.color.white)
            .normal(CommonIcons.IconNames.txi_map_relocation)
            .size(35)
            .padding(5)
            .colorRes(R.color.icon_main)
            .backgroundColorRes(R.color.white)
            .into(mIvConfirmLocate);

        // Tab titles come from a string array; the listener treats position 0 as instant and any
        // other position as booking.
        String[] modes = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(modes);
    }


    /**
     * which must be a valid index into the lists filled by setCarTypes. For example, which = 1
     * shows the second name and requests a price for the second uuid at the current bookingTime.
     */
    void selectCarType(int which, String content) {
        carTypeIndex = which;
        mTvCarType.setText(carTypeNames.get(which));
        presenter.requestPrice(bookingTime, carTypeUuids.get(which));
    }

    private void bindTabListener() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Going back to instant clears bookingTime, so later price requests carry 0
                // instead of the earlier booking time.
                if (position == 0) {
                    bookingTime = 0;
                    presenter.disableDepartTime();
                } else {
                    presenter.enableDepartTime();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Stores the time and forwards it to the presenter; the label is updated separately, through
     * showBookingTime.
     */
    void setBookingTime(long timestamp) {
        bookingTime = timestamp;
        presenter.setDepartTime(timestamp);
    }

    /**
     * A successful price turns on the submit button and the cost-detail tap. The amount is
     * formatted to one decimal, so 23.46 becomes "23.5", and it is placed between the two currency
     * strings at text size 25.
     */
    void showPrice(double cost, double couponsValue) {
        mTvCallTaxi.setEnabled(true);
        mTvCost.setClickable(true);
        PriceTextBuilder.of(rootView.getResources().getString(R.string.yue))
            .append(String.format(Locale.CHINA, "%.01f", cost))
            .textSize(25, rootView.getContext())
            .append(rootView.getResources().getString(R.string.yuan))
            .into(mTvCost);
        // The coupon line appears only when the value is exactly nonzero; otherwise it is removed
        // from the layout.
        if (couponsValue != 0) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(host.getResources().
                getString(R.string.counpons, String.format(Locale.CHINA, "%.01f", couponsValue)));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }


    /**
     * Updates the stored time and its label without notifying the presenter, unlike
     * setBookingTime.
     */
    void showBookingTime(long timestamp) {
        bookingTime = timestamp;
        mTvConfirmBookingTime.setText(TimeFormatter.format(timestamp));
    }

    /**
     * A null value falls back to the placeholder string for extra demands.
     */
    void showWords(String words) {
        if (words != null) {
            mTvConfirmWords.setText(words);
        } else {
            mTvConfirmWords.setText(R.string.extra_demand);
        }
    }

    /**
     * Rebuilds both lists from the entities, shows the first name and requests a route for the
     * first uuid. The list must hold at least one entity, because the first one is read directly.
     */
    public void setCarTypes(List<CarTypeEntity> entities) {
        carTypeNames.clear();
        carTypeUuids.clear();
        carTypeIndex = 0;
        for (CarTypeEntity entity : entities) {
            carTypeNames.add(entity.getLevelName());
            carTypeUuids.add(entity.getUuid());
        }
        mTvCarType.setText(entities.get(0).getLevelName());
        presenter.requestRoute(carTypeUuids.get(0));
    }


    @OnClick({
        R.id.tv_confirm_call_taxi,
        R.id.tv_confirm_booking_time,
        R.id.tv_cost,
        R.id.iv_confirm_locate,
        R.id.ll_confirm_words,
        R.id.ll_car_type,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_call_taxi:
                presenter.submitOrder();
                break;
            case R.id.tv_confirm_booking_time:
                // The picker opens at the current bookingTime; the chosen value comes back through
                // the callbacks created for this holder.
                new TimePickerDialog(host.getContext(), host.getString(R.string.select_start_time),
                    bookingTime, ConfirmTimePickerCallbacks.create(this)).show();
                break;
            case R.id.tv_cost:
                // Cost details open only once the presenter holds a cost.
                if (presenter.cost != null)
                    CostDetailActivity.start(host.getContext(), ServiceType.TRUCK, presenter.cost);
                break;
            case R.id.iv_confirm_locate:
                presenter.postMapPadding();
                break;
            case R.id.ll_confirm_words:
                SendWordActivity.start(host.getContext(), ServiceType.TRUCK);
                break;
            case R.id.ll_car_type:
                // The picker opens only after setCarTypes has loaded names, and it preselects the
                // last chosen index.
                if (!carTypeNames.isEmpty()) {
                    new OptionPickerDialog(host.getContext(), host.getString(R.string.select_car_type),
                        CarTypePickerCallbacks.create(this))
                        .setOptions(carTypeNames, carTypeIndex)
                        .show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * GONE rather than INVISIBLE, so the hidden panel takes no layout space.
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a plain message in place of a price and turns off submitting and cost details, which
     * stay off until showPrice runs again.
     */
    void showPriceText(String priceText) {
        mTvCallTaxi.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(priceText);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        mTvCoupons.setVisibility(View.GONE);
    }

    /**
     * The tab is changed only when it differs from the target position. Booking mode shows the
     * time label; instant mode clears bookingTime and hides the label.
     */
    void setBookingMode(boolean isBooking) {
        if (isBooking) {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1)
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
        } else {
            bookingTime = 0;
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0)
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
        }
        mTvConfirmBookingTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
    }

}
