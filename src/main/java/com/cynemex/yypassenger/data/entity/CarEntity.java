/*
 * A serializable car with an id and a position; AddressRepository.getNearbyCars returns a list of
 * these from the server.
 */
package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

/**
 * A car near the passenger.
 */
public class CarEntity implements Serializable {
    private String uuid;
    /**
     * The coordinates stay 0.0 until they are set.
     */
    private double lat;
    private double lng;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
