/*
 * Checks with Robolectric that sending blank words from SendWordActivity finishes the activity and
 * empties the stored note that the screen first showed.
 */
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

    @Test
    public void emptyWordsClearTheOldOnes() {
        PriceRepository words = Application.getAppComponent().priceRepository();
        words.setNote("old");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SendWordActivity.start(host, ServiceType.TRUCK);
        // Robolectric records the intent that SendWordActivity.start fires from the host instead
        // of launching it, so that intent is replayed here to build the activity with its extras.
        Activity activity = Robolectric.buildActivity(SendWordActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        EditText etWords = (EditText) activity.findViewById(R.id.et_words);
        assertEquals("old", etWords.getText().toString());

        // Whitespace only, so the test expects it to count as no words rather than be saved as it
        // is.
        etWords.setText("  ");
        activity.findViewById(R.id.btn_send_word).performClick();
        assertTrue(activity.isFinishing());
        // isEmpty emits true when the note's Observable completes without items, and
        // toBlocking().single() waits for that one value.
        assertTrue(words.getNote().isEmpty().toBlocking().single());
    }
}
