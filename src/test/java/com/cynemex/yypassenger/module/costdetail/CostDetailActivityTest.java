/*
 * Checks that CostDetailActivity, started through its own start method, shows the fare breakdown
 * it is handed and hides the line for a value that was never set. The host activity's start call
 * is captured by Robolectric and replayed to build the detail screen with the same Intent and
 * extras.
 */
package com.cynemex.yypassenger.module.costdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.module.vo.CostVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CostDetailActivityTest {

    @Test
    public void showsTheBreakdownItIsHandedWithoutAbsentLines() {
        // The difference is never set, so its line must stay hidden.
        CostEntity entity = new CostEntity();
        entity.setTotalFare(30.25);
        entity.setCouponMoney(5.0);
        entity.setActPaid(25.25);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CostDetailActivity.start(host, ServiceType.MOVE, CostVO.createFrom(entity));
        // Building from the captured Intent gives the activity exactly the extras that start put
        // there.
        Activity activity = Robolectric.buildActivity(CostDetailActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();

        // Amounts are shown with one decimal: 30.25 shows as 30.3 and 25.25 as 25.3, while 5.0
        // stays 5.0.
        assertEquals("总费用：30.3元", text(activity, R.id.tv_cost_total));
        assertEquals("优惠券抵扣：5.0元", text(activity, R.id.tv_cost_coupon));
        assertEquals("实付：25.3元", text(activity, R.id.tv_cost_act_paid));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cost_differ).getVisibility());
    }

    private String text(Activity activity, int id) {
        // Every id checked here must refer to a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
