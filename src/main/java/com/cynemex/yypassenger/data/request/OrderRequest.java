/*
 * Collects the values of an order to create: the screens fill it through the static create
 * factories and the two floor setters, and the remote source reads it through getters that each
 * return one stored field. The 11-argument create sets the route, time, text, car level and plan
 * fare. The 18-argument create calls it and adds area, duration, passenger position, fare, coupon
 * and order type, and createExpress and createRent both build on these factories. Fields a factory
 * does not set keep Java defaults: null for objects and wrapper types, 0 for doubles and the long,
 * false for booking.
 */
package com.cynemex.yypassenger.data.request;

import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.data.entity.AddressEntity;

/**
 * An order to create, as the screens build it. The getters carry the names RemoteOrderDataSource calls them by;
 * each one's comment says which value it carries into the server's field at that position.
 */
public class OrderRequest {
    /**
     * Each origin and destination getter dereferences its field directly, so the field must be
     * non-null when that getter is called. A rent request has a null destination, so its getDest*
     * methods throw NullPointerException.
     */
    private AddressEntity origin;
    private AddressEntity destination;
    /**
     * true for a booked order, and isRealtime returns its negation. createRent always sets it to
     * true.
     */
    private boolean booking;
    private long departTime;
    private String remark;
    private String tag;
    private String name;
    private String mobile;
    private String levelUuid;
    private double planTrip;
    private double planFare;
    private String adCode;
    /**
     * planMinutes, couponMoney and orderType are wrapper types, so they stay null when not given,
     * while the double fields default to 0.
     */
    private Integer planMinutes;
    private double passengerLng;
    private double passengerLat;
    private double totalFare;
    private Double couponMoney;
    private Integer orderType;
    /**
     * Set only through the two floor setters after a factory call, and read back by getStartFloor
     * and getEndFloor.
     */
    private String moveOutFloorId;
    private String moveInFloorId;

    /** Truck (remark, tip, name, mobile), move (remark, goods, name, phone), rider (remark, pay mode, coupon id, type). */
    public static OrderRequest create(AddressEntity origin, AddressEntity destination, boolean booking, long departTime,
                                      String remark, String tag, String name, String mobile, String levelUuid,
                                      double planTrip, double planFare) {
        OrderRequest request = new OrderRequest();
        request.origin = origin;
        request.destination = destination;
        request.booking = booking;
        request.departTime = departTime;
        request.remark = remark;
        request.tag = tag;
        request.name = name;
        request.mobile = mobile;
        request.levelUuid = levelUuid;
        request.planTrip = planTrip;
        request.planFare = planFare;
        return request;
    }

    /** Taxi and express: the 11 values above, then area code, plan minutes, passenger position, fare and coupon. */
    public static OrderRequest create(AddressEntity origin, AddressEntity destination, boolean booking, long departTime,
                                      String remark, String tag, String name, String mobile, String levelUuid,
                                      double planTrip, double planFare, String adCode, Integer planMinutes,
                                      double passengerLng, double passengerLat, double totalFare, Double couponMoney,
                                      Integer orderType) {
        // Reuses the 11-argument factory and then fills the seven extra fields, so both factories
        // set the shared fields the same way.
        OrderRequest request = create(origin, destination, booking, departTime, remark, tag, name, mobile, levelUuid,
                planTrip, planFare);
        request.adCode = adCode;
        request.planMinutes = planMinutes;
        request.passengerLng = passengerLng;
        request.passengerLat = passengerLat;
        request.totalFare = totalFare;
        request.couponMoney = couponMoney;
        request.orderType = orderType;
        return request;
    }

    public static OrderRequest createExpress(AddressEntity origin, AddressEntity destination, boolean booking,
                                             long departTime, String remark, String tag, String name, String mobile,
                                             String levelUuid, double planTrip, double planFare, String adCode,
                                             Integer planMinutes, double passengerLng, double passengerLat,
                                             double totalFare, Double couponMoney, Integer orderType) {
        // Takes the same arguments in the same order as the 18-argument create and returns its
        // result unchanged.
        return create(origin, destination, booking, departTime, remark, tag, name, mobile, levelUuid, planTrip,
                planFare, adCode, planMinutes, passengerLng, passengerLat, totalFare, couponMoney, orderType);
    }

    /** A rent order: the plan (estimate uuid) from the origin at the depart time; the tag is its content. */
    public static OrderRequest createRent(AddressEntity origin, long departTime, String tag, String name,
                                          String mobile, String estimateUuid, String adCode, double passengerLng,
                                          double passengerLat) {
        // Argument order matters here. The tag argument goes into remark, read by getCarTypeId,
        // and the tag field is left null. estimateUuid goes into levelUuid, read by getTip.
        // booking is forced true, and plan trip and plan fare are 0. planMinutes, totalFare,
        // couponMoney and orderType keep their defaults.
        OrderRequest request = create(origin, null, true, departTime, tag, null, name, mobile, estimateUuid, 0, 0);
        request.adCode = adCode;
        request.passengerLng = passengerLng;
        request.passengerLat = passengerLat;
        return request;
    }

    public void setMoveInFloorId(String moveInFloorId) {
        this.moveInFloorId = moveInFloorId;
    }

    public void setMoveOutFloorId(String moveOutFloorId) {
        this.moveOutFloorId = moveOutFloorId;
    }

    public boolean isRealtime() {
        return !booking;
    }

    /** origin: the address text. */
    public String getOriginCity() {
        return origin.getAddress();
    }

    /** originTitle. */
    public String getOriginAddress() {
        return origin.getTitle();
    }

    /** originCity. */
    public String getOriginDetail() {
        return origin.getCity();
    }

    public LatLng getOriginLatLng() {
        // Builds a new LatLng on each call from the stored origin latitude and longitude.
        return new LatLng(origin.getLat(), origin.getLng());
    }

    public String getDestCity() {
        return destination.getAddress();
    }

    public String getDestAddress() {
        return destination.getTitle();
    }

    public String getDestDetail() {
        return destination.getCity();
    }

    public LatLng getDestLatLng() {
        return new LatLng(destination.getLat(), destination.getLng());
    }

    public long getDepartTime() {
        return departTime;
    }

    public String getPassengerName() {
        return name;
    }

    public String getPassengerMobile() {
        return mobile;
    }

    /** carType: the car level uuid (fareRuleUuid for rent orders). */
    public String getTip() {
        return levelUuid;
    }

    /** planTrip, km. */
    public double getCouponId() {
        return planTrip;
    }

    /** planFare. */
    public double getPayType() {
        return planFare;
    }

    /** originAreaCode. */
    public String getEstimatedFare() {
        return adCode;
    }

    /** planDuration, minutes. */
    public Integer getSeatCount() {
        // null for requests from the 11-argument factory or createRent.
        return planMinutes;
    }

    /** passengerLng. */
    public double getEstimatedDistance() {
        // 0 for requests from the 11-argument factory; createRent sets it along with the latitude.
        return passengerLng;
    }

    /** passengerLat. */
    public double getEstimatedDuration() {
        return passengerLat;
    }

    /** planTripFare. */
    public double getContactName() {
        // 0 for requests from the 11-argument factory and for rent requests.
        return totalFare;
    }

    /** planCouponFare. */
    public Double getContactMobile() {
        // null for the 11-argument factory and createRent; otherwise whatever was passed, which
        // may itself be null.
        return couponMoney;
    }

    /** orderType. */
    public Integer getRentalDuration() {
        return orderType;
    }

    /** content: the remark. */
    public String getCarTypeId() {
        return remark;
    }

    /** tag. */
    public String getRemark() {
        return tag;
    }

    /**
     * null unless setMoveOutFloorId was called; getEndFloor below reads the move-in id the same
     * way.
     */
    public String getStartFloor() {
        return moveOutFloorId;
    }

    public String getEndFloor() {
        return moveInFloorId;
    }
}
