package com.cynemex.yypassenger.module.home.taxi;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

/**
 * The screen that hosts the taxi panels.
 */
public interface TaxiHost {
    /**
     * The first four match Fragment's own methods, so a fragment satisfies them as is.
     */
    Context getContext();

    Resources getResources();

    String getString(int resId);

    Activity getActivity();

    void showToast(int resId);
}
