package com.cynemex.yypassenger.module.home.express;

/**
 * The express home screen's component: injects the fragment.
 */
public interface ExpressComponent {
    /**
     * Fills the fragment's injected fields; they stay unset until this has run.
     */
    void inject(ExpressHomeFragment expressHomeFragment);
}
