/*
 * Wraps one AddressEntity without copying it: every factory but fromLocation hands the given
 * entity to the private constructor through from, and every getter reads straight from that same
 * object, so later changes to the entity show through the wrapper. fromLocation is the one path
 * that builds a new entity, filling city, codes, title, address and coordinates from an AMap
 * location fix.
 */
package com.cynemex.yypassenger.module.vo;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import java.io.Serializable;

/**
 * A place as the home screens show it; it keeps the AddressEntity it was made from.
 * The factories and getters answer to each name the screens call them by.
 */
public class AddressInfo implements Serializable {
    /**
     * Shared with whoever built or read it; getAddress, getEntity and toAddressEntity all return
     * this same instance.
     */
    private final AddressEntity entity;

    private AddressInfo(AddressEntity entity) {
        this.entity = entity;
    }

    public static AddressInfo from(AddressEntity entity) {
        return new AddressInfo(entity);
    }

    public static AddressInfo fromAddress(AddressEntity entity) {
        return from(entity);
    }

    public static AddressInfo fromEntity(AddressEntity entity) {
        return from(entity);
    }

    public static AddressInfo createFrom(AddressEntity entity) {
        return from(entity);
    }

    public static AddressInfo of(AddressEntity entity) {
        return from(entity);
    }

    /** The place of a location fix. */
    public static AddressInfo fromLocation(AMapLocation location) {
        AddressEntity entity = new AddressEntity();
        entity.setCity(location.getCity());
        entity.setCityCode(location.getCityCode());
        entity.setAdCode(location.getAdCode());
        // The fix's POI name becomes the title, its full street text the address.
        entity.setTitle(location.getPoiName());
        entity.setAddress(location.getAddress());
        entity.setLat(location.getLatitude());
        entity.setLng(location.getLongitude());
        return from(entity);
    }

    public AddressEntity getAddress() {
        return entity;
    }

    public AddressEntity getEntity() {
        return entity;
    }

    public AddressEntity toAddressEntity() {
        return entity;
    }

    public String getTitle() {
        return entity.getTitle();
    }

    public String getCity() {
        return entity.getCity();
    }

    public String getCityCode() {
        return entity.getCityCode();
    }

    public String getAdCode() {
        return entity.getAdCode();
    }

    public double getLatitude() {
        return entity.getLat();
    }

    public double getLat() {
        return entity.getLat();
    }

    public double getLongitude() {
        return entity.getLng();
    }

    public double getLng() {
        return entity.getLng();
    }

    /**
     * Builds a new LatLng from the entity's current coordinates on each call, so it reflects any
     * later change to lat or lng.
     */
    public LatLng getLatLng() {
        return new LatLng(entity.getLat(), entity.getLng());
    }
}
