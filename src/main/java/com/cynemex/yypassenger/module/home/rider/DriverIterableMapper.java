package com.cynemex.yypassenger.module.home.rider;

/**
 * Flattens the driver list; the same as RiderListMapper.
 */
final class DriverIterableMapper {
    private DriverIterableMapper() {
    }

    public static f.c.e_2 instance() {
        return RiderListMapper.instance();
    }
}
