/*
 * Checks that the address picker saves a tapped result under the address type it was started with.
 * Each test launches the picker through one of its static starters and rebuilds the started intent
 * with Robolectric. It then types a keyword, waits for the result list and taps a row, and finally
 * reads the AddressRepository. The other address type must stay empty.
 */
package com.cynemex.yypassenger.module.selectaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.constant.AddressType;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.address.AddressRepository;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {
    /**
     * Shared with the picker through the app component, so the addresses the picker saves can be
     * read here.
     */
    private final AddressRepository addresses = Application.getAppComponent().addressRepository();

    @Test
    public void pickedDestinationInTheCityIsSavedAndTheScreenCloses() throws Exception {
        // Started with a city name rather than a service type; the saved destination must carry
        // that city.
        SelectAddressActivity.startWithCity(RuntimeEnvironment.getApplication(), AddressType.DESTINATION, "北京市");
        SelectAddressActivity activity = pick("站", 2, 0);

        AddressEntity picked = addresses.getDestination().toBlocking().single();
        assertEquals("北京市", picked.getCity());
        assertTrue(picked.getTitle().startsWith("北京"));
        // singleOrDefault(null) turns an empty origin observable into null, so this asserts that
        // no origin was saved.
        assertNull(addresses.getOrigin().toBlocking().singleOrDefault(null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedOriginIsSavedAsTheOrigin() throws Exception {
        // Started with a service type instead of a city; the keyword alone must find exactly one
        // result.
        SelectAddressActivity.start(RuntimeEnvironment.getApplication(), AddressType.ORIGIN, ServiceType.EXPRESS);
        pick("外滩", 1, 0);

        assertEquals("外滩", addresses.getOrigin().toBlocking().single().getTitle());
        assertNull(addresses.getDestination().toBlocking().singleOrDefault(null));
    }

    /** Opens the started picker, types the keyword, waits for the results and taps one. */
    private SelectAddressActivity pick(String keyword, int results, int row) throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectAddressActivity activity = Robolectric.buildActivity(SelectAddressActivity.class, started).setup().get();
        ((EditText) activity.findViewById(R.id.et_keyword)).setText(keyword);
        ListView list = (ListView) activity.findViewById(R.id.lv_places);
        // Waits up to 200 polls at 10 ms, about 2 seconds, for the first results, then requires
        // the exact expected count.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(results, list.getAdapter().getCount());
        // Passes no row view and uses the row index as the item id.
        list.performItemClick(null, row, row);
        return activity;
    }
}
