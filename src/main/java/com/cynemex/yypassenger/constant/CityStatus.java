/*
 * Names the three states a city can be in: open, failed or closed.
 */
package com.cynemex.yypassenger.constant;

public enum CityStatus {
    CITY_OPEN, CITY_FAILED, CITY_CLOSED
}
