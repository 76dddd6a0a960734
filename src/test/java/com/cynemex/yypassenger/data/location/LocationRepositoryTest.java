/*
 * Checks the location, map and route repositories against AMap classes whose answers are driven by
 * known places and the "amap.location" system property. Locating emits one fix and stores it as
 * the last location. Geocoding a point near a known place returns that place's address, and a
 * point far from every place ends in an AMapException. Route planning yields a path whose duration
 * equals its distance at a fixed speed.
 */
package com.cynemex.yypassenger.data.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class LocationRepositoryTest {
    /**
     * Taken from the shared application component, so every test works with the same repository
     * instances.
     */
    private final AppComponent component = Application.getAppComponent();

    @After
    public void clearPosition() {
        // The position set by a test must not leak into the next one.
        System.clearProperty("amap.location");
    }

    @Test
    public void locateGivesOneFixAtTheSetPositionAndKeepsIt() {
        // Gives the position as "lat,lng"; the fix then reports these coordinates.
        System.setProperty("amap.location", "31.2401,121.4904");
        TestSubscriber<AMapLocation> fixes = new TestSubscriber<>();
        component.locationRepository().locate().subscribe(fixes);

        // Exactly one value and then completion: a single fix, not a running stream of updates.
        fixes.assertValueCount(1);
        fixes.assertCompleted();
        AMapLocation fix = fixes.getOnNextEvents().get(0);
        assertEquals("上海市", fix.getCity());
        assertEquals("外滩", fix.getPoiName());
        assertEquals(121.4904, fix.getLongitude(), 1e-9);
        // The same object, not a copy, is kept as the last location.
        assertSame(fix, component.mapRepository().getLastLocation());
    }

    @Test
    public void geocodeGivesTheAddressOfTheNearestPlace() {
        AddressEntity address = component.mapRepository().geocode(new LatLng(39.8660, 116.3790)).toBlocking().single();

        assertEquals("北京市", address.getCity());
        assertEquals("010", address.getCityCode());
        assertEquals("110106", address.getAdCode());
        assertEquals("北京南站", address.getTitle());
        // The coordinates are those of the query point, not of the place found.
        assertEquals(39.8660, address.getLat(), 1e-9);
        assertEquals(116.3790, address.getLng(), 1e-9);
    }

    @Test
    public void geocodeFarFromEveryPlaceFails() {
        TestSubscriber<AddressEntity> result = new TestSubscriber<>();
        // (0,0) lies far from every known place.
        component.locationRepository().regeocode(new LatLng(0, 0)).subscribe(result);

        result.assertNoValues();
        result.assertError(AMapException.class);
    }

    @Test
    public void routeRunsStraightBetweenThePointsAtAFixedSpeed() {
        LatLonPoint from = new LatLonPoint(39.908823, 116.397470);
        LatLonPoint to = new LatLonPoint(39.865195, 116.378545);
        DrivePath path = component.routeRepository().planRoute(from, to).toBlocking().single().getPaths().get(0);

        // The points are roughly 5.1 km apart in a straight line, so the bounds 5000 and 5300 m
        // allow a straight route and no detour.
        assertTrue(path.getDistance() > 5000 && path.getDistance() < 5300);
        // 30 km/h is 30 / 3.6 = 8.33 m/s; for example, 5200 m gives 5200 / 8.33 = 624 s, and the
        // duration must match that to within 1 s.
        assertEquals(path.getDistance() / (30 / 3.6), path.getDuration(), 1);
    }
}
