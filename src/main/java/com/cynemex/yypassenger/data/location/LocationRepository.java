/*
 * Wraps the AMap location and search SDKs in RxJava observables: a single location request,
 * reverse geocoding of a map point into an AddressEntity, keyword place search and drive route
 * planning. locate() stores each successful location in lastLocation, so getLastLocation() can
 * answer synchronously afterwards. The other queries share only the context. The geocode, search
 * and route calls use fromCallable, so the SDK's blocking request runs when subscribed, on the
 * subscriber's scheduler, and any exception it throws arrives as onError. Several public methods
 * are second names that return the same call.
 */
package com.cynemex.yypassenger.data.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;

/**
 * The user's position, addresses of map points, place search and drive routes, over the AMap SDK.
 * RouteRepository and MapRepository are the same object under the names other screens use.
 */
public class LocationRepository {
    private final Context context;
    /**
     * volatile so that a location written from the SDK listener is visible to readers on other
     * threads; it stays null until the first successful locate().
     */
    private volatile AMapLocation lastLocation;

    public LocationRepository(Context context) {
        this.context = context;
    }

    /** One location fix, then completes. */
    public Observable<AMapLocation> locate() {
        // A new client is created on each subscription, so two subscribers start two separate
        // location requests. BackpressureMode.LATEST keeps only the newest value if the subscriber
        // falls behind.
        return Observable.create(emitter -> {
            try {
                AMapLocationClient client = new AMapLocationClient(context);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                client.setLocationOption(option);
                client.setLocationListener(location -> {
                    // A null location or any error code other than LOCATION_SUCCESS fails the
                    // stream, and lastLocation keeps its previous value. The exception message is
                    // the SDK's error info, or null when the location itself is null.
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        lastLocation = location;
                        emitter.onNext(location);
                        emitter.onCompleted();
                    } else {
                        emitter.onError(new IllegalStateException(location == null ? null : location.getErrorInfo()));
                    }
                });
                // The cancellation is registered before startLocation, so unsubscribing at any
                // point destroys the client and its listener.
                emitter.setCancellation(client::onDestroy);
                client.startLocation();
            } catch (Exception e) {
                // Failures while building or starting the SDK client surface as onError instead of
                // escaping create.
                emitter.onError(e);
            }
        }, Emitter.BackpressureMode.LATEST);
    }

    public Observable<AMapLocation> getLocation() {
        return locate();
    }

    /** The last fix of locate(), null before the first. */
    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    /** The address at a map point. */
    public Observable<AddressEntity> reverseGeocode(LatLng latLng) {
        return Observable.fromCallable(() -> {
            LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
            // 200 is the radius argument passed to the SDK's query. EXTENSIONS_ALL asks for nearby
            // POIs, so the title below can use one.
            RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
            query.setExtensions(GeocodeSearch.EXTENSIONS_ALL);
            RegeocodeAddress found = new GeocodeSearch(context).getFromLocation(query);
            AddressEntity address = new AddressEntity();
            address.setCity(found.getCity());
            address.setCityCode(found.getCityCode());
            address.setAdCode(found.getAdCode());
            List<PoiItem> pois = found.getPois();
            // The title is the first POI's title when the SDK returns any. With a null or empty
            // POI list it falls back to the formatted address, so title and address are then the
            // same text.
            address.setTitle(pois == null || pois.isEmpty() ? found.getFormatAddress() : pois.get(0).getTitle());
            address.setAddress(found.getFormatAddress());
            // The coordinates come from the input point, not from the geocoder, so the entity
            // keeps exactly the point that was asked about.
            address.setLat(latLng.latitude);
            address.setLng(latLng.longitude);
            return address;
        });
    }

    public Observable<AddressEntity> regeocode(LatLng latLng) {
        return reverseGeocode(latLng);
    }

    public Observable<AddressEntity> geocode(LatLng latLng) {
        return reverseGeocode(latLng);
    }

    /** The places matching a keyword, within a city when one is given. */
    public Observable<List<AddressEntity>> searchPlaces(String keyword, String city) {
        return Observable.fromCallable(() -> {
            // A null city becomes an empty city string with setCityLimit(false), so results are
            // not limited to one city. A given city limits results to that city.
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", city == null ? "" : city);
            query.setCityLimit(city != null);
            List<AddressEntity> places = new ArrayList<>();
            // Each POI becomes one AddressEntity in the order the SDK returns them, with the POI
            // snippet used as the address text.
            for (PoiItem poi : new PoiSearch(context, query).searchPOI().getPois()) {
                AddressEntity address = new AddressEntity();
                address.setCity(poi.getCityName());
                address.setCityCode(poi.getCityCode());
                address.setAdCode(poi.getAdCode());
                address.setTitle(poi.getTitle());
                address.setAddress(poi.getSnippet());
                address.setLat(poi.getLatLonPoint().getLatitude());
                address.setLng(poi.getLatLonPoint().getLongitude());
                places.add(address);
            }
            return places;
        });
    }

    /** The drive route between two points; its paths hold at least one. */
    public Observable<DriveRouteResult> searchRoute(LatLonPoint from, LatLonPoint to) {
        // Uses the single default driving strategy with no pass-by points and no avoid areas, and
        // returns the SDK result unchanged.
        return Observable.fromCallable(() -> new RouteSearch(context).calculateDriveRoute(
                new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(from, to),
                        RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "")));
    }

    public Observable<DriveRouteResult> planRoute(LatLonPoint from, LatLonPoint to) {
        return searchRoute(from, to);
    }

    public Observable<DriveRouteResult> getDriveRoute(LatLonPoint from, LatLonPoint to) {
        return searchRoute(from, to);
    }
}
