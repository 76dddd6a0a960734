package com.cynemex.yypassenger.data.address;

import static org.junit.Assert.assertEquals;

import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AddressRepositoryTest {

    @Test
    public void thePickedDestinationIsReadOnceAndTheOriginStays() {
        AddressRepository addresses = Application.getAppComponent().addressRepository();
        AddressEntity origin = new AddressEntity();
        AddressEntity destination = new AddressEntity();
        addresses.saveOrigin(origin);
        addresses.saveDestination(destination);

        assertEquals(Arrays.asList(destination), addresses.getEndAddress().toList().toBlocking().single());
        assertEquals(Collections.emptyList(), addresses.getDestination().toList().toBlocking().single());
        assertEquals(Arrays.asList(origin), addresses.getStartAddress().toList().toBlocking().single());
        assertEquals(Arrays.asList(origin), addresses.getOrigin().toList().toBlocking().single());

        addresses.saveAddress(null);
        assertEquals(Collections.emptyList(), addresses.loadLocation().toList().toBlocking().single());
    }
}
