/*
 * Opens LoginActivity through its own start method, from a plain host activity, and checks both
 * sides of the login button. A phone number entered while a local ApiServer runs yields a stored
 * token that the server maps back to that passenger, and the screen finishes. An empty phone shows
 * a toast, stores no login and keeps the screen open.
 */
package com.cynemex.yypassenger.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is built from the intent that start sends, so the test uses the same extras
        // that real callers pass.
        LoginActivity.start(host);
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void signsInThroughTheServerAndKeepsTheToken() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppConfig.setServerUrl(server.getUrl());
            LoginActivity activity = open();
            ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13800000000");
            activity.findViewById(R.id.btn_login).performClick();
            // Polls up to 100 times at 50 ms, about 5 seconds, until the screen finishes after the
            // sign-in reply.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            String token = Application.getAppComponent().userRepository().getToken();
            assertEquals("passenger-13800000000", server.passengerOf(token));
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity activity = open();
        // No server runs here and the assert follows the click without idling, so the refusal must
        // happen at once, before any request is sent.
        activity.findViewById(R.id.btn_login).performClick();

        assertFalse(activity.isFinishing());
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(Application.getAppComponent().userRepository().isLogin());
    }
}
