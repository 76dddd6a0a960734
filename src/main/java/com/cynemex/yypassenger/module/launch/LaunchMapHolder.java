/*
 * Wraps the activity's MapView and its AMap. It reacts to BusEvents on the main thread and reports
 * each camera stop back onto the same bus.
 */
package com.cynemex.yypassenger.module.launch;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cynemex.utils.DensityUtils;
import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The map under the home panels: centres on the location a screen shows (106), marks the nearby cars (114), keeps
 * the pin over the part the panels leave uncovered (102) and reports where the camera stops as a map move (1001).
 */
public class LaunchMapHolder implements AMap.OnCameraChangeListener {

    private final MapView mapView;
    private final AMap map;

    public LaunchMapHolder(MapView mapView) {
        this.mapView = mapView;
        this.map = mapView.getMap();
        // Registering here makes each camera stop post a 1001 event through onCameraChangeFinish.
        map.setOnCameraChangeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(BusEvent event) {
        switch (event.code) {
            case 106:
                // For code 106, data must be an AMapLocation; the camera jumps there without
                // animation.
                AMapLocation location = (AMapLocation) event.data;
                map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                break;
            case 114:
                // Clears all earlier markers first, so the map shows only the cars in the latest
                // list.
                map.clear();
                for (CarEntity car : (List<CarEntity>) event.data) {
                    map.addMarker(new MarkerOptions().position(new LatLng(car.getLat(), car.getLng())));
                }
                break;
            case 102:
                // data holds the top inset in dp and extra the bottom inset; both are converted to
                // pixels.
                int top = DensityUtils.dp2px(mapView.getContext(), (Integer) event.data);
                int bottom = DensityUtils.dp2px(mapView.getContext(), (Integer) event.extra);
                // The pin goes to the middle of the uncovered band. For example, height 1000px
                // with top 200px and bottom 300px gives y = 200 + (1000 - 200 - 300) / 2 = 450.
                map.setPointToCenter(mapView.getWidth() / 2, top + (mapView.getHeight() - top - bottom) / 2);
                break;
            // Other codes are ignored, including the 1001 events this holder posts itself, which
            // come back to it through the same bus.
            default:
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Reports the camera's centre LatLng as the new map point.
        EventBus.getDefault().post(new BusEvent(1001, position.target));
    }
}
