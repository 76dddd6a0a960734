// Stand-in: AMap's cloud (location, geocode, place search, route), which can't be reached here. The small place list
// that the shadows beside this file answer from, and the position setting: system property amap.location = "lat,lng"
// (default: Tian'anmen, Beijing).
package amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** A point farther than this from every place has no address. */
    static final double KNOWN_RADIUS_METRES = 30_000;

    // title, address, city, city code, area code, district, lat, lng
    private static final Object[][] PLACES = {
            {"天安门", "北京市东城区东长安街", "北京市", "010", "110101", "东城区", 39.908823, 116.397470},
            {"北京南站", "北京市丰台区永外大街车站路12号", "北京市", "010", "110106", "丰台区", 39.865195, 116.378545},
            {"北京西站", "北京市丰台区莲花池东路118号", "北京市", "010", "110106", "丰台区", 39.894900, 116.321760},
            {"国家体育场", "北京市朝阳区国家体育场南路1号", "北京市", "010", "110105", "朝阳区", 39.992910, 116.396550},
            {"首都国际机场", "北京市顺义区首都机场路", "北京市", "010", "110113", "顺义区", 40.079850, 116.603100},
            {"外滩", "上海市黄浦区中山东一路", "上海市", "021", "310101", "黄浦区", 31.240020, 121.490320},
            {"上海虹桥站", "上海市闵行区申贵路1500号", "上海市", "021", "310112", "闵行区", 31.194300, 121.320200},
            {"东方明珠", "上海市浦东新区世纪大道1号", "上海市", "021", "310115", "浦东新区", 31.239700, 121.499700},
            {"西湖", "杭州市西湖区龙井路1号", "杭州市", "0571", "330106", "西湖区", 30.242900, 120.150700},
            {"杭州东站", "杭州市上城区天城路1号", "杭州市", "0571", "330102", "上城区", 30.290800, 120.212600},
    };

    private Places() {
    }

    /** The place nearest to a point within KNOWN_RADIUS_METRES, or null. */
    static PoiItem nearest(LatLonPoint point) {
        PoiItem best = null;
        double bestDistance = KNOWN_RADIUS_METRES;
        for (Object[] place : PLACES) {
            PoiItem poi = poi(place);
            double d = distance(point, poi.getLatLonPoint());
            if (d <= bestDistance) {
                best = poi;
                bestDistance = d;
            }
        }
        return best;
    }

    /** The places whose title or address holds the keyword, in the city when one is given. */
    static ArrayList<PoiItem> search(String keyword, String city) {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            boolean matches = keyword != null && !keyword.isEmpty()
                    && (((String) place[0]).contains(keyword) || ((String) place[1]).contains(keyword));
            if (matches && (city == null || city.isEmpty() || city.equals(place[2]))) {
                found.add(poi(place));
            }
        }
        return found;
    }

    /** A fix at the set position, with the address of the nearest known place. */
    static AMapLocation currentLocation() {
        String[] latLng = System.getProperty("amap.location", "39.908823,116.397470").split(",");
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        PoiItem poi = nearest(new LatLonPoint(location.getLatitude(), location.getLongitude()));
        if (poi != null) {
            location.setCity(poi.getCityName());
            location.setCityCode(poi.getCityCode());
            location.setAdCode(poi.getAdCode());
            location.setDistrict(poi.getAdName());
            location.setPoiName(poi.getTitle());
            location.setAddress(poi.getSnippet());
        }
        return location;
    }

    /** Great-circle distance in metres. */
    static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static PoiItem poi(Object[] place) {
        LatLonPoint point = new LatLonPoint((Double) place[6], (Double) place[7]);
        PoiItem poi = new PoiItem((String) place[0], point, (String) place[0], (String) place[1]);
        poi.setCityName((String) place[2]);
        poi.setCityCode((String) place[3]);
        poi.setAdCode((String) place[4]);
        poi.setAdName((String) place[5]);
        return poi;
    }
}
