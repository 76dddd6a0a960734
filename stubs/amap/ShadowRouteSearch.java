// Stand-in: AMap's route service, which can't be reached here. A Robolectric shadow of the RouteSearch members
// LocationRepository calls: one drive path along the straight line between the two points, at a fixed speed.
package amap;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;

@Implements(RouteSearch.class)
public class ShadowRouteSearch {
    /** 30 km/h, in metres a second. */
    static final double SPEED = 30_000 / 3600.0;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected DriveRouteResult calculateDriveRoute(RouteSearch.DriveRouteQuery query) {
        // Drive mode, pass points and avoid areas in the query are ignored here; AMap routes by
        // them.
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        double metres = Places.distance(from, to);
        DrivePath path = new DrivePath();
        path.setDistance((float) metres);
        path.setDuration(Math.round(metres / SPEED));
        path.setPolyline(Arrays.asList(from, to));
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setDriveQuery(query);
        result.setPaths(Collections.singletonList(path));
        return result;
    }
}
