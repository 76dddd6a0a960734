package com.cynemex.yypassenger.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import java.util.List;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void manifestStartsTheLaunchActivity() {
        Application app = RuntimeEnvironment.getApplication();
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
            for (int i = 0; i < 100 && list == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                list = cache.getList(LaunchActivity.OPEN_CITY_LIST, BusinessEntity.class);
            }

            assertNotNull(list);
            for (ServiceType type : ServiceType.values()) {
                assertTrue(type.name(), list.stream().anyMatch(b -> b.getType() == ServiceType.getCode(type)
                        && !b.getResources().isEmpty()));
            }
        } finally {
            server.stop();
        }
    }
}
