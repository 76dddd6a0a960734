/*
 * Shows a fare breakdown for an estimate passed as a serializable intent extra. start packs the
 * CostVO, onCreate unpacks it and fills four rows through show, and show hides any row whose
 * amount is null.
 */
package com.cynemex.yypassenger.module.costdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.module.vo.CostVO;

import java.util.Locale;

/**
 * The fare breakdown of the estimate it is handed; the coupon and difference lines show only when present.
 */
public class CostDetailActivity extends Activity {
    private static final String EXTRA_COST = "cost";

    /** One breakdown serves every service, so the type is not needed. */
    public static void start(Context context, ServiceType type, CostVO cost) {
        context.startActivity(new Intent(context, CostDetailActivity.class).putExtra(EXTRA_COST, cost));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_detail);
        // The cast relies on start having stored a CostVO under EXTRA_COST.
        CostVO cost = (CostVO) getIntent().getSerializableExtra(EXTRA_COST);
        show(R.id.tv_cost_total, R.string.cost_total, cost.getTotalFare());
        show(R.id.tv_cost_coupon, R.string.cost_coupon, cost.getCouponMoney());
        show(R.id.tv_cost_differ, R.string.cost_differ, cost.getDifferFare());
        show(R.id.tv_cost_act_paid, R.string.cost_act_paid, cost.getActPaid());
    }

    /**
     * A null amount removes the row with GONE, so it takes no space, while a zero amount still
     * shows as "0.0". Any other amount gets one decimal in the CHINA locale before it fills the
     * row's format string: 18 becomes "18.0" and 3.14 becomes "3.1".
     */
    private void show(int viewId, int format, Double amount) {
        TextView view = (TextView) findViewById(viewId);
        if (amount == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(getString(format, String.format(Locale.CHINA, "%.01f", amount)));
        }
    }
}
