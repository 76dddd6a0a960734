// Stand-in: AMap's geocoding service, which can't be reached here. A Robolectric shadow of the GeocodeSearch members
// LocationRepository calls: the address of the nearest place in Places; a point far from every place fails.
package amap;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;

@Implements(GeocodeSearch.class)
public class ShadowGeocodeSearch {

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        PoiItem poi = Places.nearest(query.getPoint());
        if (poi == null) {
            throw new AMapException(AMapException.AMAP_ENGINE_RESPONSE_DATA_ERROR);
        }
        RegeocodeAddress address = new RegeocodeAddress();
        address.setCity(poi.getCityName());
        address.setCityCode(poi.getCityCode());
        address.setAdCode(poi.getAdCode());
        address.setDistrict(poi.getAdName());
        address.setFormatAddress(poi.getSnippet());
        address.setPois(Collections.singletonList(poi));
        return address;
    }
}
