// Stand-in for the AMap map view that hosts the home screens (a renderer, not rebuilt here): like the map, it
// centres on each location shown to it (BusEvent 106) and reports its new centre as a map move (BusEvent 1001).
package amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.event.BusEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapStandIn {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(BusEvent event) {
        if (event.type == 106 && event.data instanceof AMapLocation) {
            AMapLocation location = (AMapLocation) event.data;
            EventBus.getDefault().post(new BusEvent(1001, new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }
}
