package com.cynemex.yypassenger.data.address;

import com.cynemex.yypassenger.api.OrderApi;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import rx.Observable;

/**
 * The places the home screens share: the origin, kept until it is replaced or cleared, and the destination that
 * SelectAddressActivity picks, which is read once (so a later return to HOME does not jump to CONFIRM again).
 * Each getter emits the place, or completes empty when there is none. Also the cars near a point, from the server.
 */
public class AddressRepository {
    private final Provider<OrderApi> orderApi;
    /**
     * Atomic, so reads and writes from different threads see each other.
     */
    private final AtomicReference<AddressEntity> origin = new AtomicReference<>();
    private final AtomicReference<AddressEntity> destination = new AtomicReference<>();

    public AddressRepository(Provider<OrderApi> orderApi) {
        this.orderApi = orderApi;
    }

    public Observable<AddressEntity> getOrigin() {
        // fromCallable defers the read to subscription time, so each subscriber sees the origin as
        // it is then. A null origin completes empty.
        return Observable.fromCallable(origin::get).filter(Objects::nonNull);
    }

    public Observable<AddressEntity> getSavedOrigin() {
        return getOrigin();
    }

    public Observable<AddressEntity> getOriginAddress() {
        return getOrigin();
    }

    public Observable<AddressEntity> loadLocation() {
        return getOrigin();
    }

    public Observable<AddressEntity> getStartAddress() {
        return getOrigin();
    }

    /** null clears the origin. */
    public void saveOrigin(AddressEntity address) {
        origin.set(address);
    }

    public void saveOriginAddress(AddressEntity address) {
        saveOrigin(address);
    }

    public void saveAddress(AddressEntity address) {
        saveOrigin(address);
    }

    public void saveStartAddress(AddressEntity address) {
        saveOrigin(address);
    }

    /** Emits the picked destination once; later reads complete empty until another is picked. */
    public Observable<AddressEntity> getDestination() {
        // getAndSet(null) reads and clears in one atomic step, so two subscribers never both
        // receive the same pick. The take happens on subscribe, not on this call, so an Observable
        // subscribed twice yields the pick only the first time.
        return Observable.fromCallable(() -> destination.getAndSet(null)).filter(Objects::nonNull);
    }

    public Observable<AddressEntity> getDestinationAddress() {
        return getDestination();
    }

    public Observable<AddressEntity> loadSavedAddress() {
        return getDestination();
    }

    public Observable<AddressEntity> getEndAddress() {
        return getDestination();
    }

    public void saveDestination(AddressEntity address) {
        // Replaces any unread pick; null discards it.
        destination.set(address);
    }

    /** The cars of a service near (lat, lng). */
    public Observable<List<CarEntity>> getNearbyCars(ServiceType type, double lat, double lng) {
        // orderApi.get() is called on every request, not at construction. The service is sent as
        // its code, for example EXPRESS as 3. A null type throws before any request is made.
        return orderApi.get().getNearbyCars(ServiceType.toCode(type), lat, lng);
    }

    public Observable<List<CarEntity>> queryDrivers(ServiceType type, double lat, double lng) {
        return getNearbyCars(type, lat, lng);
    }
}
