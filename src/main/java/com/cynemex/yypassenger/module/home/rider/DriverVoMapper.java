package com.cynemex.yypassenger.module.home.rider;

/**
 * Maps a driver's car to its view object; the same as RiderCarVoMapper.
 */
final class DriverVoMapper {
    private DriverVoMapper() {
    }

    public static f.c.e_2 instance() {
        return RiderCarVoMapper.instance();
    }
}
