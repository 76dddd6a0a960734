/*
 * Drives the move-service confirmation panel. It binds the panel's views through ButterKnife,
 * keeps the chosen car type, floors and booking time, and turns the user's picks into
 * MovePresenter requests. Car types arrive through setCarTypes and floor options through
 * setFloorOptions; each fills a pair of parallel lists in which a label and its id share one
 * index. Picker dialogs call back into setCarType, setMoveOutFloor and setMoveIntoFloor, and once
 * both floors are set, updateRoute asks the presenter for a route. showPrice enables the call
 * button and showMessage disables it again, so the button is only usable while a price is shown.
 */
package com.cynemex.yypassenger.module.home.move;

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
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.common.icon.CommonIcons;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.sendword.SendWordActivity;
import com.cynemex.yypassenger.module.vo.FloorOption;
import com.cynemex.yypassenger.view.dialog.OptionPickerDialog;
import com.cynemex.yypassenger.view.dialog.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoveConfirmHolder {
    private final View rootView;
    private final MovePresenter controller;
    private final MoveHomeFragment host;
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_move_out)
    TextView mTvMoveOut;
    @BindView(R.id.tv_move_into)
    TextView mTvMoveInto;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.iv_car_type)
    ImageView mIvCarType;
    @BindView(R.id.tv_confirm_words)
    TextView mTvConfirmWords;
    /**
     * Start value handed to the time picker. It is reset to 0 when tab 0 is selected or when
     * setScheduled(false) is called.
     */
    private long bookingTime;
    /**
     * Index into carTypeNames of the current car type, used to preselect it in the picker; reset
     * sets it back to 0.
     */
    private int carTypeIndex = 0;
    /**
     * carTypeNames and carTypeUuids are filled together by setCarTypes, so index i in one list
     * matches index i in the other.
     */
    private List<String> carTypeNames = new ArrayList<>();
    private List<String> carTypeUuids = new ArrayList<>();

    /**
     * Indices into floorLabels and floorIds for the chosen floors. Null means not chosen yet, and
     * while either is null updateRoute requests no route.
     */
    private Integer moveOutFloor;
    private Integer moveIntoFloor;
    /**
     * floorLabels holds the picker text and floorIds holds the ids sent to requestRoute, both at
     * the same index.
     */
    private List<String> floorLabels = new ArrayList<>();
    private List<String> floorIds = new ArrayList<>();
    /**
     * One icon per car type position, so setCarType only accepts positions 0 to 2.
     */
    private int[] carTypeIcons = {R.drawable.hujiao_icon_mianbaoche,
            R.drawable.hujiao_icon_huoche, R.drawable.hujiao_icon_dahuoche};

    public MoveConfirmHolder(View view, MovePresenter controller, MoveHomeFragment host) {
        this.rootView = view;
        this.controller = controller;
        this.host = host;
        // Binding must come first, because initViews and setupTabListener read the bound views.
        ButterKnife.bind(this, rootView);
        initViews();
        setupTabListener();
    }

    /**
     * Callback for the move-into floor picker: it stores the chosen index, shows its label and
     * retries the route request.
     */
    private void setMoveIntoFloor(int moveIntoFloor, String moveIntoFloorLabel) {
        this.moveIntoFloor = moveIntoFloor;
        mTvMoveInto.setText(moveIntoFloorLabel);
        updateRoute();
    }

    private void initViews() {

        //定位按钮
        IconBuilder.of(true, CommonIcons.IconNames.txi_map_relocation)
                .size(35)
                .padding(5)
                .color(R.color.icon_main_press)
                .backgroundColor(R.color.white)
                .icon(CommonIcons.IconNames.txi_map_relocation)
                .size(35)
                .padding(5)
                .color(R.color.icon_main)
                .backgroundColor(R.color.white)
                .into(mIvConfirmLocate);

        // booking tab
        String[] bookingTab = host.getResources().getStringArray(R.array.taxi_booking_tab);
        // setScheduled(true) selects tab 1 and setScheduled(false) selects tab 0 of these entries,
        // so the array's order matters.
        mStlTaxiConfirmBookingTab.setTabData(bookingTab);

    }

    final void setMoveOutFloor(int moveOutFloor, String moveOutFloorLabel) {
        this.moveOutFloor = moveOutFloor;
        mTvMoveOut.setText(moveOutFloorLabel);
        updateRoute();
    }

    /**
     * Time picker callback. It stores the pick so the next picker opens at it, and passes it to
     * the presenter as the departure time.
     */
    private void applyBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
        controller.setDepartTime(bookingTime);
    }

    private void setupTabListener() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 clears bookingTime locally and turns fast booking off. Any other tab turns
                // fast booking on without touching bookingTime.
                if (position == 0) {
                    bookingTime = 0;
                    controller.disableFastBook();
                } else {
                    controller.enableFastBook();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Car type picker callback. position indexes carTypeNames, carTypeIcons and carTypeUuids
     * together, and the uuid is sent to the presenter for its level price. The label shown comes
     * from carTypeNames, not from the carTypeName argument.
     */
    final void setCarType(int position, String carTypeName) {
        this.carTypeIndex = position;
        mTvCarType.setText(carTypeNames.get(position));
        mIvCarType.setImageResource(carTypeIcons[position]);
        controller.requestLevelPrice(carTypeUuids.get(position));
    }

    /**
     * Both floors are needed: for example, out index 2 and into index 0 send floorIds[2] and
     * floorIds[0]. If either floor is null, a prompt is shown instead, and showMessage also
     * disables the call button.
     */
    private void updateRoute() {
        if (moveOutFloor != null && moveIntoFloor != null) {
            controller.requestRoute(floorIds.get(moveOutFloor), floorIds.get(moveIntoFloor));
        } else {
            showMessage("\u8bf7\u9009\u62e9\u642c\u51fa\u697c\u5c42\uff0c\u642c\u5165\u697c\u5c42");
        }
    }

    /**
     * Returns the panel to its empty state: no car type shown, no floors chosen and no floor
     * options, so the floor pickers only toast until setFloorOptions runs again.
     */
    void reset() {
        carTypeNames.clear();
        carTypeIndex = 0;
        mTvCarType.setText(host.getString(R.string.select_car_type));

        moveOutFloor = null;
        moveIntoFloor = null;
        floorLabels.clear();
        floorIds.clear();
        mTvMoveOut.setText(R.string.moved_out_of_the_floor);
        mTvMoveInto.setText(R.string.moved_into_of_the_floor);
    }

    /**
     * Shows a price and re-enables the call button and the cost-detail link that showMessage
     * disabled. Amounts use one decimal under Locale.CHINA, so 12.345 prints as 12.3 with a dot
     * separator.
     */
    void showPrice(double cost, double coupons) {
        mTvCallTaxi.setEnabled(true);
        mTvCost.setClickable(true);
        PriceTextBuilder.of(rootView.getResources().getString(R.string.yue))
                .append(String.format(Locale.CHINA, "%.01f", cost))
                .textSize(25, rootView.getContext())
                .append(rootView.getResources().getString(R.string.yuan))
                .into(mTvCost);

        // The coupon line is shown only for a nonzero amount; exactly 0 hides it.
        if (coupons != 0d) { //优惠金额
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(host.getResources().getString(R.string.counpons, String
                    .format(Locale.CHINA, "%.01f", coupons)));
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * Stores and displays a time supplied from outside so the next picker opens at it. Unlike
     * applyBookingTime, it does not call the presenter.
     */
    void showBookingTime(long bookingTime) {
        this.bookingTime = bookingTime;
        mTvConfirmBookingTime.setText(TimeFormatter.format(bookingTime));
    }

    void showWords(String words) {
        // A null text falls back to the R.string.extra_demand placeholder.
        if (words != null) {
            mTvConfirmWords.setText(words);
        } else {
            mTvConfirmWords.setText(R.string.extra_demand);
        }
    }

    /**
     * Replaces both lists in the same order, then shows a prompt in the cost field, which leaves
     * the call button disabled until a price arrives. carTypeIndex keeps its previous value.
     */
    public void setCarTypes(List<CarTypeEntity> carTypes) {
        carTypeNames.clear();
        carTypeUuids.clear();
        for (CarTypeEntity carTypeEntity : carTypes) {
            carTypeNames.add(carTypeEntity.getLevelName());
            carTypeUuids.add(carTypeEntity.getUuid());
        }
        showMessage("\u8bf7\u5148\u9009\u62e9\u8f66\u578b\u548c\u697c\u5c42");
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows text in place of a price: the call button is off, the cost field cannot be clicked,
     * the coupons are hidden, and the text size is set to 25 sp.
     */
    void showMessage(String message) {
        mTvCallTaxi.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(message);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        mTvCoupons.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_confirm_call_taxi, R.id.tv_confirm_booking_time,
            R.id.iv_confirm_locate, R.id.ll_confirm_words, R.id.ll_car_type,
            R.id.ll_move_out, R.id.ll_move_into, R.id.tv_cost})
    public void onClick(View view) {
        // Each bound id has one case. The car type case does nothing while no car types are
        // loaded, and the cost case opens details only when the presenter holds a cost.
        switch (view.getId()) {
            case R.id.tv_confirm_call_taxi:
                controller.submitOrder();
                break;
            case R.id.tv_confirm_booking_time:
                TimePickerDialog p = new TimePickerDialog(host.getContext(),
                        host.getString(R.string.select_start_time), bookingTime,
                        this::applyBookingTime);
                p.show();
                break;
            case R.id.tv_cost:
                if (controller.cost != null) {
                    CostDetailActivity.start(host.getContext(), ServiceType.MOVE, controller.cost);
                }
                break;
            // On this panel the locate icon asks the presenter for the cost tip.
            case R.id.iv_confirm_locate:
                controller.showCostTip();
                break;
            case R.id.ll_confirm_words:
                SendWordActivity.start(host.getContext(), ServiceType.MOVE);
                break;
            case R.id.ll_car_type:
                if (!carTypeNames.isEmpty()) {
                    new OptionPickerDialog(host.getContext(), host.getString(R.string.select_car_type),
                            this::setCarType)
                            .setItems(carTypeNames, carTypeIndex)
                            .show();
                }
                break;
            case R.id.ll_move_out:
                // The floor pickers need loaded floor options; without them a toast is shown. The
                // picker preselects the current floor, or the first entry when none is chosen.
                if (floorLabels.isEmpty()) {
                    host.showToast("\u8bf7\u5148\u9009\u62e9\u8f66\u578b");
                } else {
                    new OptionPickerDialog(host.getContext(), host.getString(R.string.moved_out_of_the_floor),
                            this::setMoveOutFloor)
                            .setItems(floorLabels, moveOutFloor != null ? moveOutFloor : 0)
                            .show();
                }
                break;
            case R.id.ll_move_into:
                if (floorLabels.isEmpty()) {
                    host.showToast("\u8bf7\u5148\u9009\u62e9\u8f66\u578b");
                } else {
                    new OptionPickerDialog(host.getContext(), host.getString(R.string.moved_into_of_the_floor),
                            this::setMoveIntoFloor)
                            .setItems(floorLabels, moveIntoFloor != null ? moveIntoFloor : 0)
                            .show();
                }
                break;
        }
    }

    /**
     * Rebuilds the floor lists, with each label made of the option's name, a space, its price and
     * R.string.yuan. Chosen floors keep their indices and receive the new labels, so those indices
     * must still exist in the new list. It then calls updateRoute, which requests a route if both
     * floors are chosen.
     */
    void setFloorOptions(List<FloorOption> floorOptions) {
        floorLabels.clear();
        floorIds.clear();
        for (FloorOption option : floorOptions) {
            floorLabels.add(option.getName() + " " + option.getPrice() + host.getString(R.string.yuan));
            floorIds.add(option.getId());
        }
        if (moveOutFloor != null) {
            mTvMoveOut.setText(floorLabels.get(moveOutFloor));
        }
        if (moveIntoFloor != null) {
            mTvMoveInto.setText(floorLabels.get(moveIntoFloor));
        }
        updateRoute();
    }

    /**
     * Selects tab 1 when scheduled and tab 0 otherwise, switching only when the tab differs. The
     * booking time field is visible only while scheduled.
     */
    void setScheduled(boolean isScheduled) {
        if (isScheduled) {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            // 切换到即刻预约tab后, 重置时间为0
            bookingTime = 0;
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
        mTvConfirmBookingTime.setVisibility(isScheduled ? View.VISIBLE : View.GONE);
    }

    // Forms that the helper classes call.

    static void applyBookingTime(MoveConfirmHolder holder, long bookingTime) {
        // Static form that forwards to the instance applyBookingTime.
        holder.applyBookingTime(bookingTime);
    }

    final void setMoveInFloor(int moveIntoFloor, String moveIntoFloorLabel) {
        // Same as setMoveIntoFloor, under the name that other classes call.
        setMoveIntoFloor(moveIntoFloor, moveIntoFloorLabel);
    }
}
