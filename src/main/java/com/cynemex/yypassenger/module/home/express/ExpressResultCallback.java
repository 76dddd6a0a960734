package com.cynemex.yypassenger.module.home.express;

/**
 * Callback that receives the express home fragment.
 */
public interface ExpressResultCallback {
    void accept(ExpressHomeFragment expressHomeFragment);
}
