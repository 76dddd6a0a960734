/*
 * Turns a target coordinate into one finger drag on the launcher's MapView. The drag runs from the
 * map's top centre, and its pixel offset comes from the camera's current centre divided by
 * ShadowMapView.DEGREES_PER_PIXEL. The down, move and up events go to the window's decor view,
 * then the main looper is idled.
 */
package com.cynemex.yypassenger.module.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.R;

import amap.ShadowMapView;

/** A finger drag on the launcher's map, started on the screen's upper part, that brings the map's centre to a point. */
public final class MapDrag {
    private MapDrag() {
    }

    public static void dragTo(Activity launcher, LatLng to) {
        MapView map = (MapView) launcher.findViewById(R.id.map_view);
        LatLng from = map.getMap().getCameraPosition().target;
        int[] at = new int[2];
        map.getLocationInWindow(at);
        float x = at[0] + map.getWidth() / 2f;
        // The touch starts 10 pixels below the map's top edge, at its horizontal centre.
        float y = at[1] + 10;
        // The map moves opposite to the finger. A target east of the current centre gives a
        // negative dx, a leftward drag; a target north gives a positive dy, a downward drag.
        float dx = (float) ((from.longitude - to.longitude) / ShadowMapView.DEGREES_PER_PIXEL);
        float dy = (float) ((to.latitude - from.latitude) / ShadowMapView.DEGREES_PER_PIXEL);
        touch(launcher, MotionEvent.ACTION_DOWN, x, y);
        touch(launcher, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(launcher, MotionEvent.ACTION_UP, x + dx, y + dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(Activity launcher, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sent through the decor view so the touch passes down the view hierarchy; downTime and
        // eventTime are the same instant, and the meta state is 0.
        launcher.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
