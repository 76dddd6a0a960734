package com.cynemex.yypassenger.data.route;

import android.content.Context;

import com.cynemex.yypassenger.data.location.LocationRepository;

/**
 * The location repository under the name the express and rider screens use.
 */
public class RouteRepository extends LocationRepository {
    public RouteRepository(Context context) {
        super(context);
    }
}
