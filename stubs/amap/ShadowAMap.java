// Stand-in: AMap's map, which renders natively and can't run here. A Robolectric shadow of the AMap members the
// launcher's map holder calls: the camera is a target kept in memory (first at the position setting, see Places);
// moving it tells the camera listener that the move finished; markers are kept as a list.
package amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.interfaces.IAMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(AMap.class)
public class ShadowAMap {
    private static final float ZOOM = 17;

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private AMap.OnCameraChangeListener listener;

    @Implementation
    protected void __constructor__(IAMap delegate) {
        AMapLocation location = Places.currentLocation();
        camera = CameraPosition.fromLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), ZOOM);
    }

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera;
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        // Unlike AMap, where a newLatLng update keeps the current zoom, this stub sets every move
        // back to zoom 17.
        camera = CameraPosition.fromLatLngZoom(update.getCameraUpdateFactoryDelegate().cameraPosition.target, ZOOM);
        if (listener != null) {
            listener.onCameraChangeFinish(camera);
        }
    }

    @Implementation
    protected void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(null, options, "Marker" + markers.size());
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected void clear() {
        markers.clear();
    }

    /** Nothing is drawn here, so the screen point the camera target sits on changes nothing. */
    @Implementation
    protected void setPointToCenter(int x, int y) {
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
