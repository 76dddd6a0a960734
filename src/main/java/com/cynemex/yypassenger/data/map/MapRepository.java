package com.cynemex.yypassenger.data.map;

import android.content.Context;

import com.cynemex.yypassenger.data.route.RouteRepository;

/**
 * The location repository under the name the express screen uses; AppComponent serves one instance for all three names.
 */
public class MapRepository extends RouteRepository {
    /**
     * Adds nothing to RouteRepository, so the shared instance behaves alike under each name,
     * lastLocation included.
     */
    public MapRepository(Context context) {
        super(context);
    }
}
