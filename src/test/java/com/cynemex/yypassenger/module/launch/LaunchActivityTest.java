/*
 * Checks the launcher outside the truck tab. The manifest's launch intent must resolve to
 * LaunchActivity, and that activity must build with its tab group and an app component. With a
 * local ApiServer, the launcher must cache an open-city list that covers every ServiceType with at
 * least one resource. On the home map, a drag and a tap on locate must each change the pickup
 * label, and five car markers must appear near the located point. Each server test stops its
 * server in finally, and await idles the main looper between polls.
 */
package com.cynemex.yypassenger.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.CacheStore;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.config.AppConfig;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.BusinessEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.function.BooleanSupplier;

import amap.ShadowAMap;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void manifestStartsTheLaunchActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves this intent from the manifest's launcher entry; a null
        // result here would fail the test with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.findViewById(R.id.rg_tabs));
        assertNotNull(com.cynemex.yypassenger.common.Application.getAppComponent());
    }

    @Test
    public void cachesTheOpenCityListFromTheServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppConfig.setServerUrl(server.getUrl());
            Robolectric.buildActivity(LaunchActivity.class).setup();
            CacheStore cache = com.cynemex.yypassenger.common.Application.getAppComponent().cacheStore();
            List<BusinessEntity> list = null;
            // Polls up to 100 times at 50 ms, about 5 seconds, and stops as soon as the cache
            // holds a list.
            for (int i = 0; i < 100 && list == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                list = cache.getList(LaunchActivity.OPEN_CITY_LIST, BusinessEntity.class);
            }

            assertNotNull(list);
            for (ServiceType type : ServiceType.values()) {
                // The type name is the assert message, so a failure shows which service is missing
                // or has no resources.
                assertTrue(type.name(), list.stream().anyMatch(b -> b.getType() == ServiceType.getCode(type)
                        && !b.getResources().isEmpty()));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void homeMapMovesThePickupAndMarksTheCars() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppConfig.setServerUrl(server.getUrl());
            LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            TextView pickup = (TextView) activity.findViewById(R.id.tv_home_origin_address);
            // The null check keeps the wait polling, without a NullPointerException, if the layout
            // lacks the pickup view.
            await(() -> pickup != null && "天安门".equals(pickup.getText().toString()));

            MapDrag.dragTo(activity, new LatLng(39.8652, 116.3785));
            await(() -> "北京南站".equals(pickup.getText().toString()));

            // Set before the locate tap, which is then expected to move the pickup to 国家体育场;
            // finally clears the property so it does not reach later tests.
            System.setProperty("amap.location", "39.992910,116.396550");
            activity.findViewById(R.id.iv_home_locate).performClick();
            await(() -> "国家体育场".equals(pickup.getText().toString()));

            ShadowAMap map = Shadow.extract(((MapView) activity.findViewById(R.id.map_view)).getMap());
            // Each of the five markers must sit within 0.02 degrees of the located latitude.
            await(() -> map.getMarkers().size() == 5 && map.getMarkers().stream()
                    .allMatch(car -> Math.abs(car.getOptions().getPosition().latitude - 39.992910) < 0.02));
        } finally {
            server.stop();
            System.clearProperty("amap.location");
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 polls at 20 ms, about 6 seconds; the looper is idled before each check, so a
        // condition that already holds returns without sleeping.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
