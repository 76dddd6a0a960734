/*
 * Defines the contract shared by the local order cache and the server source. Every query and
 * command returns an RxJava Observable, except saveOrder and removeOrder, which write
 * synchronously. OrderRepository holds one instance of each. For a single order it tries the local
 * loadOrder first and falls back to the remote one, which only happens when the local stream
 * completes without emitting, so an error from the local source ends the whole read. Order
 * creation has one method per service, and OrderRepository picks among them from the current
 * service type.
 */
package com.cynemex.yypassenger.data.order;

import com.cynemex.yypassenger.constant.ServiceType;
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

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * The order operations that the local cache and the server both offer.
 */
public interface OrderDataSource {
    Observable<HomeOrderEntity> loadHomeOrders();

    Observable<RouteEntity> loadRoute(int serviceCode);

    Observable<List<FloorEntity>> loadFloors(int type, String levelUuid, String adCode);

    Observable<List<CarTypeEntity>> loadCarTypes(ServiceType serviceType);

    /**
     * OrderRepository.getOrderStatus calls this on both sources, filtering the local result by sub
     * status and saving the remote result through saveOrder.
     */
    Observable<OrderEntity> loadOrder(ServiceType serviceType, String orderId);

    Observable<List<ResourcesEntity>> loadResources(ServiceType serviceType, String cityId, String carLevel);

    Observable<CostEntity> loadCost(ServiceType serviceType, HashMap<String, Object> data);

    Observable<OrderEntity> createOrder(OrderRequest request);

    Observable<String> addAlarm(String orderUuid, double lng, double lat);

    Observable<List<OrderEvaluationEntity>> loadEvaluations(String driverUuid, int page);

    Observable<String> addComment(String uuid, int starCount, String comment, String content);

    Observable<String> cancelOrder(String uuid, String reason);

    /**
     * Receives each order the server emits during getOrderStatus, so a later local loadOrder for
     * the same uuid can be served from the cache.
     */
    void saveOrder(OrderEntity orderEntity);

    /**
     * Called by OrderRepository with the previously watched uuid whenever a different order
     * becomes the watched one.
     */
    void removeOrder(String uuid);

    Observable<OrderEntity> loadOrderDetail(ServiceType serviceType, String uuid);

    Observable<OrderEntity> createSpecialOrder(OrderRequest request);

    /**
     * An overload of addAlarm that takes only the order uuid, with no position.
     */
    Observable<String> addAlarm(String uuid);

    Observable<String> autoCancel(String uuid, String reason);

    /**
     * Takes a service type, unlike loadWaitFare below, which takes only the uuid.
     */
    Observable<WaitEntity> loadRealtimeFare(ServiceType serviceType, String uuid);

    Observable<OrderEntity> createExpressOrder(OrderRequest request);

    Observable<CommentEntity> isComplain(String uuid);

    Observable<String> confirmCancel(String uuid, String description);

    /**
     * OrderRepository.getRentFare passes the estimate uuid as the uuid here.
     */
    Observable<CostEntity> loadRentalCost(ServiceType serviceType, String uuid);

    Observable<OrderEntity> createTruckOrder(OrderRequest request);

    Observable<CancelEntity> loadCancelInfo(String uuid);

    Observable<String> addComplaint(String uuid, String complaints);

    Observable<OrderEntity> createRiderOrder(OrderRequest request);

    Observable<WaitEntity> loadWaitFare(String uuid);

    Observable<String> payWithWallet(String uuid, String couponUuid);

    Observable<DriverDetailEntity> loadDriverDetail(String uuid);

    Observable<String> loadAlipayTradeUrl(String orderUuid, String couponUuid);

    Observable<OrderEntity> createMoveOrder(OrderRequest request);

    Observable<WechatEntity> loadWechatPay(String uuid, String couponUuid);

    Observable<OrderEntity> createSpecialRentalOrder(OrderRequest request);

    Observable<CostEntity> loadFareItems(String uuid, String couponUuid);

    Observable<OrderEntity> createExpressRentalOrder(OrderRequest request);
}
