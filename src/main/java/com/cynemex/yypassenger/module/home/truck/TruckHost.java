package com.cynemex.yypassenger.module.home.truck;

import android.content.Context;
import android.content.res.Resources;

/**
 * What the truck holders need from the screen that hosts them.
 */
public interface TruckHost {
    /**
     * TruckHomeFragment implements this; its Fragment methods cover the first three.
     */
    Context getContext();

    Resources getResources();

    String getString(int resId);

    void showMessage(int resId);
}
