/*
 * Lets the taxi screen read and change the shared home state through its own method names. Every
 * call except the waitTime pair forwards to the wrapped AccountRepository, so state written here
 * is visible to anything else holding that same repository. waitTime is the only state kept in
 * this object, and it starts at 0.
 */
package com.cynemex.yypassenger.data.store;

import com.amap.api.maps.model.LatLng;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.module.home.HomeState;
import com.cynemex.yypassenger.module.vo.AddressInfo;
import com.cynemex.yypassenger.module.vo.CarModelVO;

/**
 * The taxi screen's names for the one home-state store: each hands on to the AccountRepository.
 * Some names mean other things than in AccountRepository (getOrderTime is the depart time here).
 */
public class OrderStore {
    private final AccountRepository store;
    private int waitTime;

    public OrderStore(AccountRepository store) {
        this.store = store;
    }

    public void setType(ServiceType type) {
        store.setServiceType(type);
    }

    public HomeState getState() {
        return store.getHomeState();
    }

    /**
     * Returns AccountRepository's booking flag, and the setter below writes that same flag.
     */
    public boolean getShowOrderPanel() {
        return store.isBooking();
    }

    public void setShowOrderPanel(boolean booking) {
        store.setBooking(booking);
    }

    public long getOrderTime() {
        return store.getDepartTime();
    }

    public void setOrderTime(long departTime) {
        store.setDepartTime(departTime);
    }

    /**
     * The boolean is stored as AccountRepository's at-home flag.
     */
    public void setMapLoaded(boolean atHome) {
        store.setAtHome(atHome);
    }

    public AddressInfo getSource() {
        return store.getOrigin();
    }

    public void setSource(AddressInfo origin) {
        store.setOrigin(origin);
    }

    public AddressInfo getDestination() {
        return store.getDestination();
    }

    public void setDestination(AddressInfo destination) {
        store.setDestination(destination);
    }

    public void setCity(String city) {
        store.setCity(city);
    }

    public void setLocation(LatLng location) {
        store.setLocation(location);
    }

    public void endOrder() {
        store.enterConfirm();
    }

    /**
     * Starts the waiting state for the given order through startWaiting; cancelOrder below leaves
     * that state through exitWaiting.
     */
    public void closeOrder(String orderUuid) {
        store.startWaiting(orderUuid);
    }

    /**
     * Makes the same call as setOrderUuid below.
     */
    public void bindOrder(String orderUuid) {
        store.setOrderUuid(orderUuid);
    }

    public void setOrderUuid(String orderUuid) {
        store.setOrderUuid(orderUuid);
    }

    public String getOrderId() {
        return store.getOrderUuid();
    }

    public void refresh() {
        store.openOrderPage();
    }

    public void cancelOrder() {
        store.exitWaiting();
    }

    public long getWaitStartTime() {
        return store.getWaitingStartTime();
    }

    /**
     * getExtra, getCheckOutDate and getCheckInDate return the area code, the remark and the order
     * tag respectively.
     */
    public String getExtra() {
        return store.getAdCode();
    }

    public String getCheckOutDate() {
        return store.getRemark();
    }

    public String getCheckInDate() {
        return store.getOrderTag();
    }

    /**
     * The contact comes back typed as CarModelVO, and setPassenger stores its argument as the car
     * model, not as the contact.
     */
    public CarModelVO getPassenger() {
        return store.getContact();
    }

    public void setPassenger(CarModelVO passenger) {
        store.setCarModel(passenger);
    }

    /** The scheduling fee picked on the confirm panel. */
    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    /**
     * Not shared with AccountRepository, so another OrderStore over the same store keeps its own
     * value.
     */
    public int getWaitTime() {
        return waitTime;
    }
}
