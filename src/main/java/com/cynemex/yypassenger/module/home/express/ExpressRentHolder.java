/*
 * Controls the rent panel on the express home screen. The panel starts collapsed at height 0, and
 * animateExpand opens or shuts it by resizing its layout params on every frame. It keeps the
 * chosen rent time, the city status that decides whether the origin picker opens, and two parallel
 * lists of plan names and plan uuids. Choosing a plan, either the first one in setPlans or one
 * from the picker in selectOption, asks the presenter for that plan's fare. showCost and
 * showCostMessage switch the fare area between a price and a message, enabling or disabling the
 * call button. Clicks open the passenger, cost detail, time, address or plan screens, or submit
 * the order.
 */
package com.cynemex.yypassenger.module.home.express;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.PriceTextBuilder;
import com.cynemex.utils.TimeFormatter;
import com.cynemex.view.loadingview.BounceLoading;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.AddressType;
import com.cynemex.yypassenger.constant.CityStatus;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.passenger.PassActivity;
import com.cynemex.yypassenger.module.selectaddress.SelectAddressActivity;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;
import com.cynemex.yypassenger.view.dialog.OptionPickerDialog;
import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpressRentHolder {

    /**
     * Runs once from onAnimationEnd, when an expand or collapse animation finishes.
     */
    interface AnimationCallback {
        void onFinished();
    }

    /**
     * Height of the open panel in pixels, as returned by DensityUtils.dipToPx for 290. Both
     * animations run between this value and 0.
     */
    private final int expandedHeight;
    private final View rootView;
    private final ExpressHomePresenter presenter;
    private final ExpressHomeFragment host;
    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.tv_rent_origin)
    TextView mTvRentOrigin;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.tv_confirm_call)
    TextView mTvCall;
    private long rentTimeMillis;
    /**
     * Starts as CITY_OPEN. showOrigin sets OPEN or FAILED and showCityClosed sets CLOSED; onClick
     * reads it to decide whether the origin picker may open.
     */
    private CityStatus cityStatus = CityStatus.CITY_OPEN;
    private int selectedPlanIndex = 0;
    /**
     * planNames and planUuids are parallel lists: entry i in each describes the same plan, and
     * selectedPlanIndex indexes both.
     */
    private List<String> planNames = new ArrayList<>();
    private List<String> planUuids = new ArrayList<>();

    public ExpressRentHolder(View view, ExpressHomePresenter presenter, ExpressHomeFragment host) {
        this.rootView = view;
        this.presenter = presenter;
        this.host = host;
        ButterKnife.bind(this, view);
        expandedHeight = DensityUtils.dipToPx(host.getContext(), 290);
        // Forces the panel to be collapsed when built. This needs the view to already have layout
        // params from its parent.
        ViewGroup.LayoutParams viewGroupLayoutParams= view.getLayoutParams();
        viewGroupLayoutParams.height=0;
        view.setLayoutParams(viewGroupLayoutParams);
    }

    @OnClick({R.id.ll_confirm_person, R.id.tv_cost, R.id.ll_rent_time, R.id.rl_rent_origin, R.id.rl_time_type, R.id.tv_confirm_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm_person:
                if (presenter.isLoggedIn()) {
                    PassActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.tv_cost:
                // presenter.cost is read directly, so a click before any fare exists does nothing.
                // showCostMessage also makes this view unclickable.
                if (presenter.cost != null) {
                    CostDetailActivity.start(host.getContext(), ServiceType.EXPRESS, presenter.cost);
                }
                break;
            case R.id.ll_rent_time:
                // The picker opens at the last stored rent time, which is 0 until showRentTime or
                // updateTime sets it.
                new TimePickerDialog(
                        host.getContext(),
                        host.getString(R.string.select_start_time),
                        rentTimeMillis,
                        ExpressRentTimeListener.create(this)
                ).show();
                break;
            case R.id.rl_rent_origin:
                // FAILED comes from a null origin and CLOSED from showCityClosed. Only CITY_OPEN
                // opens the address picker.
                if (cityStatus == CityStatus.CITY_FAILED) {
                    host.showToast(R.string.no_car_available_nearby);
                } else if (cityStatus == CityStatus.CITY_CLOSED) {
                    host.showToast(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(
                            host.getContext(),
                            AddressType.ORIGIN,
                            ServiceType.EXPRESS
                    );
                }
                break;
            case R.id.rl_time_type:
                // showCostMessage empties planNames, so the plan picker stays shut until setPlans
                // fills it again.
                if (!planNames.isEmpty()) {
                    new OptionPickerDialog(
                            host.getContext(),
                            "选择套餐",
                            ExpressRentPickListener.create(this)
                    )
                            .setOptions(planNames, selectedPlanIndex)
                            .show();
                }
                break;
            case R.id.tv_confirm_call:
                presenter.submitRentOrder();
                break;
            default:
                break;
        }
    }

    /**
     * index must be valid for planUuids. The fare for that plan's uuid is requested at once.
     */
    void selectOption(int index, String plan) {
        selectedPlanIndex = index;
        mTvTimeType.setText(plan);
        presenter.requestRentFare(planUuids.get(index));
    }

    /**
     * Height update for one frame. The int cast holds because both animators are built with
     * ValueAnimator.ofInt; updateCollapseHeight has the same body.
     */
    void updateExpandHeight(ValueAnimator va) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = (int) va.getAnimatedValue();
        rootView.setLayoutParams(params);
    }

    /**
     * Only stores the time and passes it to the presenter. The label changes only when
     * showRentTime is called.
     */
    void updateTime(long time) {
        rentTimeMillis = time;
        presenter.setDepartTime(rentTimeMillis);
    }

    void updateCollapseHeight(ValueAnimator va) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = (int) va.getAnimatedValue();
        rootView.setLayoutParams(params);
    }

    void showCityClosed() {
        cityStatus = CityStatus.CITY_CLOSED;
        mTvRentOrigin.setText(R.string.city_not_open_origin);
    }

    void showCost(double cost, Double coupons) {
        // A successful fare turns the call button and the cost link back on after setLoading or
        // showCostMessage turned them off.
        mTvCall.setEnabled(true);
        mTvCost.setClickable(true);
        // The cost is shown with one decimal, so 12.34 is shown as 12.3.
        PriceTextBuilder.create(rootView.getResources().getString(R.string.yue))
                .amount(String.format(Locale.CHINA, "%.01f", cost)).size(25, rootView.getContext())
                .suffix(rootView.getResources().getString(R.string.yuan))
                .into(mTvCost);
        // A null coupon value hides the savings line. Otherwise the value goes into the
        // saving_money text with one decimal, so 3.0 is shown as 3.0.
        if (coupons != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(host.getResources().getString(R.string.saving_money, String.format(Locale.CHINA, "%.01f", coupons)));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }

    void showRentTime(long time) {
        rentTimeMillis = time;
        mTvRentTime.setText(TimeFormatter.format(rentTimeMillis));
    }

    void showOrigin(AddressInfo address) {
        if (address == null) {
            // Null means there is no position. The status becomes FAILED, so an origin click shows
            // a toast instead of the picker.
            cityStatus = CityStatus.CITY_FAILED;
            mTvRentOrigin.setText(R.string.current_position);
        } else {
            // A non-null address sets the status back to OPEN even after showCityClosed, so the
            // order of these two calls decides the final state.
            cityStatus = CityStatus.CITY_OPEN;
            mTvRentOrigin.setText(address.getTitle());
            presenter.startNearbyCarsPolling(address.getLatitude(), address.getLongitude());
        }
    }

    /**
     * Shows the model's name, or the pass_title string when the model is null.
     */
    void showConfirmPerson(CarModelVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    void showCostMessage(String message) {
        // Only the names are cleared; planUuids keeps its old entries until setPlans runs again.
        planNames.clear();
        mTvTimeType.setText("暂无套餐");
        mTvCall.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(message);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        mTvCoupons.setVisibility(View.GONE);
    }

    /**
     * Expects at least one plan, because the first name and uuid are read right after the loop.
     * The first plan is selected and its fare requested.
     */
    void setPlans(List<ResourcesEntity> plans) {
        planNames.clear();
        planUuids.clear();
        selectedPlanIndex = 0;
        for (ResourcesEntity resource : plans) {
            planNames.add(resource.getName());
            planUuids.add(resource.getUuid());
        }
        mTvTimeType.setText(planNames.get(0));
        presenter.requestRentFare(planUuids.get(0));
    }

    void setLoading(boolean loading) {
        // Loading hides the cost and coupons and disables the call button. Ending it shows the
        // cost again but leaves the coupons hidden and the button disabled until showCost turns
        // them back on.
        if (loading) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCall.setEnabled(false);
        } else {
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each run starts from its fixed start value, not from the panel's current height, and lasts
     * 500 ms. setLoading(expand) runs right away, not at the end, so expanding shows the spinner
     * for the whole animation.
     */
    void animateExpand(boolean expand, final AnimationCallback callback) {
        ValueAnimator va;
        if (expand) {
            va = ValueAnimator.ofInt(0, expandedHeight);
            va.setDuration(500);
            va.addUpdateListener(ExpressRentExpandListener.create(this));
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onFinished();
                }
            });
            va.start();
        } else {
            va = ValueAnimator.ofInt(expandedHeight, 0);
            va.setDuration(500);
            va.addUpdateListener(ExpressRentCollapseListener.create(this));
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onFinished();
                }
            });
            va.start();
        }
        setLoading(expand);
    }
}
