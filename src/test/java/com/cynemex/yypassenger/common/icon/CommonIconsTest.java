/*
 * Checks that the icon font's typeface can be loaded and that IconBuilder turns a pressed icon and
 * a normal icon into a two-state selector on an ImageView.
 */
package com.cynemex.yypassenger.common.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.cynemex.utils.IconBuilder;
import com.cynemex.yypassenger.R;
import com.mikepenz.iconics.IconicsDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonIconsTest {

    @Test
    public void iconsComeFromTheBundledFontAsAPressedAndNormalSelector() {
        Context context = RuntimeEnvironment.getApplication();
        // Fails if the typeface behind the icon name cannot be loaded from the app's assets.
        assertNotNull(CommonIcons.IconNames.txi_shouye_time.getTypeface().getTypeface(context));

        ImageView view = new ImageView(context);
        // The setters before normal(...) style the pressed state, which the first argument
        // enables; those after it style the normal state.
        IconBuilder.selector(true, CommonIcons.IconNames.txi_map_relocation)
                .sizeDp(35).colorRes(R.color.icon_main_press)
                .normal(CommonIcons.IconNames.txi_map_relocation)
                .sizeDp(35).colorRes(R.color.icon_main)
                .into(view);

        // The builder installs a StateListDrawable, so the cast fails if it set a plain drawable
        // instead.
        StateListDrawable drawable = (StateListDrawable) view.getDrawable();
        // Exactly one pressed and one normal entry are expected; a missing normal(...) call would
        // leave only one.
        assertEquals(2, drawable.getStateCount());
        // the setters after normal(...) belong to the normal state only
        assertNotEquals(((IconicsDrawable) drawable.getStateDrawable(0)).getColor(),
                ((IconicsDrawable) drawable.getStateDrawable(1)).getColor());
    }
}
