/*
 * Shows one order. The order number comes straight from the intent extra, and the status is
 * fetched through the app component's OrderRepository for the given service type and uuid. Results
 * go to showOrder and failures to a network-error text, and the subscription taken in onCreate is
 * ended in onDestroy.
 */
package com.cynemex.yypassenger.module.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.util.OrderStatusUtil;

import rx.Subscription;

/**
 * One order of a service: its number and status, loaded through OrderRepository.
 */
public class OrderDetailActivity extends Activity {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_UUID = "uuid";

    private TextView tvStatus;
    /**
     * Set in onCreate and ended in onDestroy, so a late result or error no longer writes to
     * tvStatus.
     */
    private Subscription subscription;

    public static void start(Context context, ServiceType type, String orderUuid) {
        context.startActivity(new Intent(context, OrderDetailActivity.class)
                .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_UUID, orderUuid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        String uuid = getIntent().getStringExtra(EXTRA_UUID);
        ((TextView) findViewById(R.id.tv_order_uuid)).setText(getString(R.string.order_no, uuid));
        tvStatus = (TextView) findViewById(R.id.tv_order_status);
        subscription = Application.getAppComponent().orderRepository()
                .getOrderDetail((ServiceType) getIntent().getSerializableExtra(EXTRA_TYPE), uuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showOrder, error -> tvStatus.setText(R.string.network_error));
    }

    /**
     * Three known sub-statuses get fixed texts. Any other value is passed into the
     * order_status_other format so it still shows, with the raw value in the text.
     */
    private void showOrder(OrderEntity order) {
        switch (order.getSubStatus()) {
            case OrderStatusUtil.WAITING:
                tvStatus.setText(R.string.order_status_waiting);
                break;
            case OrderStatusUtil.ACCEPTED:
                tvStatus.setText(R.string.order_status_accepted);
                break;
            case OrderStatusUtil.CANCELLED:
                tvStatus.setText(R.string.order_status_cancelled);
                break;
            default:
                tvStatus.setText(getString(R.string.order_status_other, order.getSubStatus()));
        }
    }

    @Override
    protected void onDestroy() {
        subscription.unsubscribe();
        super.onDestroy();
    }
}
