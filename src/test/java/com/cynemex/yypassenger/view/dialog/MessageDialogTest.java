/*
 * Checks with Robolectric that the positive button of a MessageDialog hands the dialog itself to
 * its confirm listener and closes it.
 */
package com.cynemex.yypassenger.view.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void buttonCallsTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, because the lambda can only assign through an effectively final
        // local.
        MessageDialog[] got = new MessageDialog[1];
        MessageDialog dialog = new MessageDialog(activity, null, "rejected", "ok")
                .setConfirmListener(d -> got[0] = d);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, so a posted dismissal has taken
        // effect before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(dialog, got[0]);
        assertFalse(dialog.isShowing());
    }
}
