package com.cynemex.yypassenger.module.sendword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.price.PriceRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendWordActivityTest {

    private SendWordActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SendWordActivity.start(host, ServiceType.TAXI);
        return Robolectric.buildActivity(SendWordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private void send(SendWordActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_words)).setText(text);
        activity.findViewById(R.id.btn_send_word).performClick();
    }

    @Test
    public void wordsReachTheStoreThePresentersRead() {
        SendWordActivity activity = open();
        send(activity, " bring a blanket ");

        assertTrue(activity.isFinishing());
        assertEquals("bring a blanket",
                Application.getAppComponent().searchRepository().getWord().toBlocking().single());
    }

    @Test
    public void emptyWordsClearTheOldOnes() {
        PriceRepository words = Application.getAppComponent().priceRepository();
        words.setNote("old");
        SendWordActivity activity = open();
        assertEquals("old", ((EditText) activity.findViewById(R.id.et_words)).getText().toString());

        send(activity, "  ");
        assertTrue(words.getNote().isEmpty().toBlocking().single());
    }
}
