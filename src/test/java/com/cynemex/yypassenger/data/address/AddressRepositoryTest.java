/*
 * Checks AddressRepository's saved places and its nearby-car query. The destination is handed out
 * once and then cleared, while the origin stays readable through either getter. Nearby cars come
 * from ApiServer, whose URL is put into AppConfig before the repository issues the request.
 */
package com.cynemex.yypassenger.data.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.config.AppConfig;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AddressRepositoryTest {

    @Test
    public void thePickedDestinationIsReadOnceAndTheOriginStays() {
        AddressRepository addresses = Application.getAppComponent().addressRepository();
        AddressEntity origin = new AddressEntity();
        AddressEntity destination = new AddressEntity();
        addresses.saveOrigin(origin);
        addresses.saveDestination(destination);

        // The first read returns the saved destination.
        assertEquals(Arrays.asList(destination), addresses.getEndAddress().toList().toBlocking().single());
        // A second read, through the other getter, finds nothing, so the destination is consumed
        // by reading it.
        assertEquals(Collections.emptyList(), addresses.getDestination().toList().toBlocking().single());
        // The origin is not consumed: both getters return it, one after the other.
        assertEquals(Arrays.asList(origin), addresses.getStartAddress().toList().toBlocking().single());
        assertEquals(Arrays.asList(origin), addresses.getOrigin().toList().toBlocking().single());

        // Saving null leaves nothing for loadLocation to emit, so it completes empty rather than
        // emitting null.
        addresses.saveAddress(null);
        assertEquals(Collections.emptyList(), addresses.loadLocation().toList().toBlocking().single());
    }

    @Test
    public void nearbyCarsComeFromTheServerAroundTheGivenPoint() throws Exception {
        // Port 0 lets the server pick a free port.
        ApiServer server = ApiServer.start(0);
        AppConfig.setServerUrl(server.getUrl());
        try {
            List<CarEntity> cars = Application.getAppComponent().addressRepository()
                    .queryDrivers(ServiceType.RIDER, 23.13, 113.26).toBlocking().single();
            assertFalse(cars.isEmpty());
            for (CarEntity car : cars) {
                // Each car must lie within 0.02 degrees of the query point in both latitude and
                // longitude.
                assertEquals(23.13, car.getLat(), 0.02);
                assertEquals(113.26, car.getLng(), 0.02);
            }
        } finally {
            // Stopped in finally so the port is freed even when an assert fails.
            server.stop();
        }
    }
}
