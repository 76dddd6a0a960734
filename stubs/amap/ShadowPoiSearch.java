// Stand-in: AMap's place search, which can't be reached here. A Robolectric shadow of the PoiSearch members
// LocationRepository calls: the places in Places that match the keyword (and the city, when the query is limited to it).
package amap;

import android.content.Context;

import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;

@Implements(PoiSearch.class)
public class ShadowPoiSearch {
    private PoiSearch.Query query;

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected PoiResult searchPOI() {
        String city = query.getCityLimit() ? query.getCity() : null;
        return PoiResult.createPagedResult(query, null, Collections.emptyList(), Collections.emptyList(),
                query.getPageSize(), 1, Places.search(query.getQueryString(), city));
    }
}
