/*
 * Has only the default constructor and setters, so type and coordinates are filled in after
 * construction; GetOrderLocationResponseMessage adds the fare on top.
 */
package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/**
 * A driver's position.
 */
public class GetDriverLocationResponseMessage extends Message {
    private double lat;
    private double lng;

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
