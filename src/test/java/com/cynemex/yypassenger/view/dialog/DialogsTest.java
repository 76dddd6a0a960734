package com.cynemex.yypassenger.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.cynemex.view.dialog.ItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private final Object[] got = new Object[2];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageDialogCallsItsListenerAndCloses() {
        MessageDialog dialog = new MessageDialog(activity, null, "rejected", "ok")
                .setConfirmListener(d -> got[0] = d);
        dialog.show();
        click(dialog, AlertDialog.BUTTON_POSITIVE);

        assertSame(dialog, got[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogHandsItselfToTheTappedSide() {
        ItemView dialog = new ConfirmDialog(activity, "t", "c", "left", "right(5)")
                .setLeftListener(v -> got[0] = v)
                .setRightListener(v -> got[1] = v);
        dialog.show();
        dialog.setNegativeText("right(4)");
        assertEquals("right(4)", ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        click((AlertDialog) dialog, AlertDialog.BUTTON_POSITIVE);
        assertSame(dialog, got[1]);
        assertNull(got[0]);
    }
}
