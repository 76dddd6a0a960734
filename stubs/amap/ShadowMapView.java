// Stand-in: AMap's map view, which renders natively and can't run here. A Robolectric shadow of the MapView members
// the launcher calls: no native view; getMap gives one AMap (see ShadowAMap), and a touch drag (down, moves, up)
// moves its camera by the dragged pixels at a fixed scale.
package amap;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.interfaces.IAMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Constructor;

@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    /** Degrees of latitude or longitude that one dragged pixel moves the camera. */
    public static final double DEGREES_PER_PIXEL = 0.0001;

    @RealObject
    private MapView realView;
    private AMap map;
    private float downX;
    private float downY;

    @Implementation
    protected void __constructor__(Context context, AttributeSet attrs) {
        realView.setOnTouchListener(this::onTouch);
    }

    @Implementation
    protected AMap getMap() {
        if (map == null) {
            try {
                Constructor<AMap> constructor = AMap.class.getDeclaredConstructor(IAMap.class);
                constructor.setAccessible(true);
                map = constructor.newInstance((IAMap) null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void onSaveInstanceState(Bundle outState) {
    }

    /** The content follows the finger: a drag down shows what lies north, a drag right what lies west. */
    private boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && (event.getX() != downX || event.getY() != downY)) {
            LatLng target = getMap().getCameraPosition().target;
            getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(
                    target.latitude + (event.getY() - downY) * DEGREES_PER_PIXEL,
                    target.longitude - (event.getX() - downX) * DEGREES_PER_PIXEL)));
        }
        return true;
    }
}
