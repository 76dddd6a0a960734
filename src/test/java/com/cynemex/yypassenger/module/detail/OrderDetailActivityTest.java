/*
 * Checks that OrderDetailActivity shows an order as ApiServer holds it: a truck order is created,
 * marked accepted on the server, and then opened through the activity's start method. The status
 * arrives asynchronously, so the test polls the main looper until the status text fills in before
 * asserting.
 */
package com.cynemex.yypassenger.module.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.config.AppConfig;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.request.OrderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void showsTheOrderAsTheServerHasIt() throws Exception {
        // Port 0 picks a free port; the server is stopped in finally even when an assert fails.
        ApiServer server = ApiServer.start(0);
        try {
            AppConfig.setServerUrl(server.getUrl());
            AppComponent app = Application.getAppComponent();
            app.userRepository().setToken(server.signIn("13800000000"));
            // createOrder picks its endpoint from the current service type, so the type is set
            // first.
            app.accountRepository().setServiceType(ServiceType.TRUCK);
            String uuid = app.orderRepository().createOrder(OrderRequest.create(place(23.13, 113.26),
                    place(23.10, 113.32), false, 0L, "", "", "Li", "139", "truck-van", 5.2, 40))
                    .toBlocking().single().getUuid();
            // Accepting before the screen opens means the first load already sees the accepted
            // status.
            server.accept(uuid);

            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            OrderDetailActivity.start(host, ServiceType.TRUCK, uuid);
            Activity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            TextView status = (TextView) activity.findViewById(R.id.tv_order_status);
            // Up to 100 rounds of 50 ms, about 5 s; idling the main looper runs the callbacks that
            // fill in the status.
            for (int i = 0; i < 100 && status.getText().length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("订单号：" + uuid, ((TextView) activity.findViewById(R.id.tv_order_uuid)).getText().toString());
            assertEquals("司机已接单", status.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Only coordinates and city are filled; the order is created with nothing more.
     */
    private static AddressEntity place(double lat, double lng) {
        AddressEntity place = new AddressEntity();
        place.setLat(lat);
        place.setLng(lng);
        place.setCity("广州市");
        return place;
    }
}
