/*
 * Keeps OrderEntity objects in a HashMap so an order can be read back without a remote call.
 * saveOrder stores an entity under its uuid, loadOrder wraps the stored entity in an Observable,
 * and removeOrder drops it. The map is the only state, and those three methods are the only ones
 * that read or change it, so an entity must be saved before loadOrder can emit it.
 */
package com.cynemex.yypassenger.data.order.local;

import com.cynemex.yypassenger.constant.ServiceType;
import com.cynemex.yypassenger.data.order.OrderDataSource;
import com.cynemex.yypassenger.data.entity.CancelEntity;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CommentEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.DriverDetailEntity;
import com.cynemex.yypassenger.data.entity.FloorEntity;
import com.cynemex.yypassenger.data.entity.HomeOrderEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.OrderEvaluationEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.entity.RouteEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;
import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.data.request.OrderRequest;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory OrderDataSource that keeps only orders handed to saveOrder; every other operation here
 * returns null instead of an Observable, so callers must not chain on those results.
 */
public class LocalOrderDataSource implements OrderDataSource {
    /**
     * Maps each uuid to the last entity saved under it; a second saveOrder with the same uuid
     * replaces the first, so the map holds at most one entity per uuid.
     */
    private Map<String, OrderEntity> orders = new HashMap<>();

    @Override
    public Observable<HomeOrderEntity> loadHomeOrders() {
        return null;
    }

    @Override
    public Observable<RouteEntity> loadRoute(int serviceCode) {
        return null;
    }

    @Override
    public Observable<List<FloorEntity>> loadFloors(int type, String levelUuid, String adCode) {
        return null;
    }

    @Override
    public Observable<List<CarTypeEntity>> loadCarTypes(ServiceType serviceType) {
        return null;
    }

    /**
     * Example: after saveOrder of an entity whose uuid is "a", loadOrder(type, "a") emits that
     * entity once and completes; after removeOrder("a") the same call completes without emitting.
     */
    @Override
    public Observable<OrderEntity> loadOrder(ServiceType serviceType, String orderId) {
        // Uses Observable.empty() for an order id never saved or already removed, and Observable.just(...) wrapping the
        // stored entity otherwise; the map is checked first so a missing id is not passed to Observable.just
        // as null.
        return !orders.containsKey(orderId) ?
                Observable.empty() :
                Observable.just(orders.get(orderId));
    }

    @Override
    public Observable<List<ResourcesEntity>> loadResources(ServiceType serviceType, String cityId, String carLevel) {
        return null;
    }

    @Override
    public Observable<CostEntity> loadCost(ServiceType serviceType, HashMap<String, Object> data) {
        return null;
    }

    /**
     * Does not add anything to the map, because only saveOrder does; an order created through
     * another source is visible to loadOrder here only once it has been passed to saveOrder.
     */
    @Override
    public Observable<OrderEntity> createOrder(OrderRequest request) {
        return null;
    }

    @Override
    public Observable<String> addAlarm(String orderUuid, double lng, double lat) {
        return null;
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> loadEvaluations(String driverUuid, int page) {
        return null;
    }

    @Override
    public Observable<String> addComment(String uuid, int starCount, String comment, String content) {
        return null;
    }

    /**
     * Leaves the map untouched, so a cancelled order can still be loaded until removeOrder is
     * called for its uuid.
     */
    @Override
    public Observable<String> cancelOrder(String uuid, String reason) {
        return null;
    }

    /**
     * getUuid() is called on the argument, so a null entity throws NullPointerException; a null
     * uuid is accepted, since HashMap allows one null key.
     */
    @Override
    public void saveOrder(OrderEntity orderEntity) {
        orders.put(orderEntity.getUuid(), orderEntity);
    }

    /**
     * Removing a uuid that was never saved, or was already removed, changes nothing; afterwards
     * loadOrder for that uuid completes empty.
     */
    @Override
    public void removeOrder(String uuid) {
        orders.remove(uuid);
    }

    /**
     * Does not read the map, so a saved uuid still gets null here; the stored entity is reachable
     * only through loadOrder.
     */
    @Override
    public Observable<OrderEntity> loadOrderDetail(ServiceType serviceType, String uuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createSpecialOrder(OrderRequest request) {
        return null;
    }

    @Override
    public Observable<String> addAlarm(String uuid) {
        return null;
    }

    @Override
    public Observable<String> autoCancel(String uuid, String reason) {
        return null;
    }

    @Override
    public Observable<WaitEntity> loadRealtimeFare(ServiceType serviceType, String uuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createExpressOrder(OrderRequest request) {
        return null;
    }

    @Override
    public Observable<CommentEntity> isComplain(String uuid) {
        return null;
    }

    @Override
    public Observable<String> confirmCancel(String uuid, String description) {
        return null;
    }

    @Override
    public Observable<CostEntity> loadRentalCost(ServiceType serviceType, String uuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createTruckOrder(OrderRequest request) {
        return null;
    }

    @Override
    public Observable<CancelEntity> loadCancelInfo(String uuid) {
        return null;
    }

    @Override
    public Observable<String> addComplaint(String uuid, String complaints) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createRiderOrder(OrderRequest request) {
        return null;
    }

    @Override
    public Observable<WaitEntity> loadWaitFare(String uuid) {
        return null;
    }

    @Override
    public Observable<String> payWithWallet(String uuid, String couponUuid) {
        return null;
    }

    @Override
    public Observable<DriverDetailEntity> loadDriverDetail(String uuid) {
        return null;
    }

    @Override
    public Observable<String> loadAlipayTradeUrl(String orderUuid, String couponUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createMoveOrder(OrderRequest request) {
        return null;
    }

    @Override
    public Observable<WechatEntity> loadWechatPay(String uuid, String couponUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createSpecialRentalOrder(OrderRequest request) {
        return null;
    }

    @Override
    public Observable<CostEntity> loadFareItems(String uuid, String couponUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createExpressRentalOrder(OrderRequest request) {
        return null;
    }
}
