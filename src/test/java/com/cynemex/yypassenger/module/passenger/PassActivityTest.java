package com.cynemex.yypassenger.module.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.module.vo.CarModelVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassActivityTest {

    private PassActivity fill(String name, String phone) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PassActivity.start(host);
        PassActivity activity = Robolectric.buildActivity(PassActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        ((EditText) activity.findViewById(R.id.et_pass_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_pass_phone)).setText(phone);
        activity.findViewById(R.id.btn_pass_confirm).performClick();
        return activity;
    }

    @Test
    public void chosenPassengerIsReadBackAsTheContact() {
        assertTrue(fill("Li Lei", "13800000000").isFinishing());

        // taxi reads it through the state store, express through UserRepository
        CarModelVO passenger = Application.getAppComponent().accountRepository().getPassenger()
                .map(CarModelVO::fromEntity).toBlocking().single();
        assertEquals("Li Lei", passenger.getName());
        assertEquals("13800000000", passenger.getPhone());
    }

    @Test
    public void emptyPhoneIsRefused() {
        assertFalse(fill("Li Lei", " ").isFinishing());
        assertEquals("请填写乘车人姓名和手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(Application.getAppComponent().userRepository().getCarModel().isEmpty().toBlocking().single());
    }
}
