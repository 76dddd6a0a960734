package com.cynemex.yypassenger.common.base;

import android.content.Context;

/**
 * What every home screen offers its presenter besides its own contract.
 */
public interface BaseView<T> {
    /**
     * May be null once the screen is detached; callers check it before toasting.
     */
    Context getContext();

    String getString(int resId);

    void showLoading(boolean show);

    void hideLoading();

    void clear();

    void showProgress(boolean show);

    void hideProgress();
}
