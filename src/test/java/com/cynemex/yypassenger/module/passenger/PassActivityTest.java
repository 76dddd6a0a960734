/*
 * Starts PassActivity through its own start method and confirms with a name but a phone made only
 * of a space. The screen must stay open, show the fill-in toast and leave the stored car model
 * empty.
 */
package com.cynemex.yypassenger.module.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassActivityTest {

    @Test
    public void emptyPhoneIsRefused() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PassActivity.start(host);
        Activity activity = Robolectric.buildActivity(PassActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        ((EditText) activity.findViewById(R.id.et_pass_name)).setText("Li Lei");
        ((EditText) activity.findViewById(R.id.et_pass_phone)).setText(" ");
        activity.findViewById(R.id.btn_pass_confirm).performClick();

        assertFalse(activity.isFinishing());
        assertEquals("请填写乘车人姓名和手机号", ShadowToast.getTextOfLatestToast());
        // isEmpty on the car-model observable must be true, so nothing is saved when the check
        // fails.
        assertTrue(Application.getAppComponent().userRepository().getCarModel().isEmpty().toBlocking().single());
    }
}
