/*
 * A serializable address with its coordinates and its city and area codes. The getters and setters
 * do no checks, so the string fields are null and the coordinates 0.0 until they are set.
 */
package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

/**
 * An address: the place picked or geocoded, with its city and area codes.
 */
public class AddressEntity implements Serializable {
    private String city;
    private String cityCode;
    /**
     * Kept next to cityCode; AccountRepository holds its own adCode, city and cityCode fields in
     * parallel.
     */
    private String adCode;
    private String title;
    private String address;
    /**
     * Both coordinates are 0.0 on a new entity, so an unset point cannot be told apart from a real
     * point at 0,0.
     */
    private double lat;
    private double lng;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
