/*
 * Gives the screens a single entry point for orders. Reads of one order go through getOrderStatus,
 * which concatenates the local cache and the server and takes the first order emitted. Commands,
 * estimates and lists go straight to the remote source, while user info and error reports go to
 * PassengerService. The mutable currentOrderUuid decides which order the local cache keeps, and
 * the current service type in accountRepository decides which create endpoint receives a new
 * order. Many public methods just forward to one of these.
 */
package com.cynemex.yypassenger.data.order;

import android.os.Build;

import com.cynemex.yypassenger.api.PassengerService;
import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.FloorEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.request.OrderRequest;
import com.cynemex.yypassenger.util.OrderStatusUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * The screens' one way to the orders: local cache first, then the server. Each screen calls the same operation
 * by its own name; the aliases below answer alike.
 */
public class OrderRepository {
    private final OrderDataSource local;
    private final OrderDataSource remote;
    private final PassengerService passengerService;
    private final AccountRepository accountRepository;
    /**
     * Null until the first setCurrentOrderUuid call, and compared and replaced only there.
     */
    private String currentOrderUuid;

    public OrderRepository(OrderDataSource local, OrderDataSource remote, PassengerService passengerService,
                           AccountRepository accountRepository) {
        this.local = local;
        this.remote = remote;
        this.passengerService = passengerService;
        this.accountRepository = accountRepository;
    }

    /** The order the screen watches; the local cache keeps only that one. */
    public void setCurrentOrderUuid(String uuid) {
        // Evicts the previous order only when a different uuid arrives. For example, watching A
        // then B removes A from the cache, while A then A does nothing. Passing null removes the
        // old order and clears the field.
        if (currentOrderUuid != null && !currentOrderUuid.equals(uuid)) {
            local.removeOrder(currentOrderUuid);
        }
        currentOrderUuid = uuid;
    }

    public void setOrderUuid(String uuid) {
        setCurrentOrderUuid(uuid);
    }

    public void setCurrentOrder(String uuid) {
        setCurrentOrderUuid(uuid);
    }

    public void watchOrder(String uuid) {
        setCurrentOrderUuid(uuid);
    }

    public void cacheOrderUuid(String uuid) {
        setCurrentOrderUuid(uuid);
    }

    /**
     * The order from the local cache when it no longer waits for a driver (nothing the screen shows can change
     * then), else from the server, which is then kept in the cache.
     */
    public Observable<OrderEntity> getOrderStatus(ServiceType type, String uuid) {
        // concat subscribes to the server only if the filtered local stream completes without
        // emitting, and first() stops after one order. A cached order that is no longer waiting
        // therefore avoids the network, while a waiting or absent one falls through to the server
        // and is saved. If neither source emits, first() fails with NoSuchElementException.
        return Observable.concat(
                local.loadOrder(type, uuid).filter(order -> !OrderStatusUtil.isWaiting(order.getSubStatus())),
                remote.loadOrder(type, uuid).doOnNext(local::saveOrder))
                .first();
    }

    public Observable<OrderEntity> getOrderDetail(ServiceType type, String uuid) {
        return getOrderStatus(type, uuid);
    }

    public Observable<OrderEntity> getOrder(ServiceType type, String uuid) {
        return getOrderStatus(type, uuid);
    }

    public Observable<OrderEntity> fetchOrderStatus(ServiceType type, String uuid) {
        return getOrderStatus(type, uuid);
    }

    public Observable<OrderEntity> refreshOrderDetail(ServiceType type, String uuid) {
        return getOrderStatus(type, uuid);
    }

    public Observable<OrderEntity> pollOrderStatus(ServiceType type, String uuid) {
        return getOrderStatus(type, uuid);
    }

    public Observable<OrderEntity> refreshOrderStatus(ServiceType type, String uuid) {
        return getOrderStatus(type, uuid);
    }

    /**
     * Goes straight to the server and leaves the local cache and currentOrderUuid untouched.
     */
    public Observable<String> cancelOrder(String uuid, String reason) {
        return remote.cancelOrder(uuid, reason);
    }

    public Observable<String> queryOrder(String uuid, String reason) {
        return cancelOrder(uuid, reason);
    }

    /** Sent to the endpoint of the service the home screen shows now. */
    public Observable<OrderEntity> createOrder(OrderRequest request) {
        // The service type is read on each call, so changing it in accountRepository changes the
        // endpoint for the next order. MOVE and any enum constant not listed fall through to the
        // move endpoint.
        switch (accountRepository.getServiceType()) {
            case TAXI:
                return remote.createOrder(request);
            case SPECIAL:
                return remote.createSpecialOrder(request);
            case EXPRESS:
                return remote.createExpressOrder(request);
            case TRUCK:
                return remote.createTruckOrder(request);
            case RIDER:
                return remote.createRiderOrder(request);
            case MOVE:
            default:
                return remote.createMoveOrder(request);
        }
    }

    /**
     * Always uses the express rental endpoint, whatever the current service type is.
     */
    public Observable<OrderEntity> createRentOrder(OrderRequest request) {
        return remote.createExpressRentalOrder(request);
    }

    public Observable<CostEntity> getFareEstimate(ServiceType type, HashMap<String, Object> params) {
        return remote.loadCost(type, params);
    }

    public Observable<CostEntity> getEstimate(ServiceType type, HashMap<String, Object> params) {
        return getFareEstimate(type, params);
    }

    public Observable<CostEntity> estimate(ServiceType type, HashMap<String, Object> params) {
        return getFareEstimate(type, params);
    }

    public Observable<CostEntity> estimatePrice(ServiceType type, HashMap<String, Object> params) {
        return getFareEstimate(type, params);
    }

    /**
     * The estimate uuid is passed as the uuid argument of loadRentalCost.
     */
    public Observable<CostEntity> getRentFare(ServiceType type, String estimateUuid) {
        return remote.loadRentalCost(type, estimateUuid);
    }

    /** Rent plans of the area. */
    public Observable<List<ResourcesEntity>> getCarModels(ServiceType type, String adCode, String carLevel) {
        // adCode goes into the cityId position of loadResources.
        return remote.loadResources(type, adCode, carLevel);
    }

    public Observable<List<CarTypeEntity>> getCarLevels(ServiceType type) {
        return remote.loadCarTypes(type);
    }

    /** Floor prices of a move car level; type 1 realtime, 2 booking. */
    public Observable<List<FloorEntity>> getLevelPrices(int type, String levelUuid, String adCode) {
        return remote.loadFloors(type, levelUuid, adCode);
    }

    public Observable<PassengerEntity> getUserInfo() {
        return passengerService.getUserInfo();
    }

    public Observable<String> reportError(String code, String remark) {
        // The timestamp comes from the device clock in its default time zone, formatted with a
        // 24-hour hour. The source is fixed to "socket", and the device model and Android release
        // are appended.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        return passengerService.uploadErrorMsg(time, "socket", code, remark, Build.MODEL, Build.VERSION.RELEASE);
    }
}
