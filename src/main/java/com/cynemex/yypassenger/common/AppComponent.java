package com.cynemex.yypassenger.common;

import android.content.Context;

/**
 * Hand-written component: one instance of each repository, handed to the screens and the socket service.
 */
public class AppComponent {
    private final Context context;

    // order data (issue 3)

    // home state and small repositories (issue 4)

    // location, map and route (issue 5)

    // socket service (issue 12)

    public AppComponent(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context context() {
        return context;
    }
}
