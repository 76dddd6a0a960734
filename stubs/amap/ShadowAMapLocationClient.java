// Stand-in: AMap's location service, which can't be reached here. A Robolectric shadow of the AMapLocationClient
// members LocationRepository calls: one fix at the position set by amap.location (see Places).
package amap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        // One fix, whatever the option; AMap keeps locating unless set to locate once.
        if (listener != null) {
            listener.onLocationChanged(Places.currentLocation());
        }
    }

    @Implementation
    protected void onDestroy() {
        listener = null;
    }
}
