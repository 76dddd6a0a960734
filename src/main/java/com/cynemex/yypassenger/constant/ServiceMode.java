/*
 * The two modes of a service, common or rent; AccountRepository starts in COMMON.
 */
package com.cynemex.yypassenger.constant;

public enum ServiceMode {
    COMMON, RENT
}
