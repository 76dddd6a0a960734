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

    Observable<List<FloorEntity>> loadFloors(int f, String cityCode, String districtCode);

    Observable<List<CarTypeEntity>> loadCarTypes(ServiceType serviceType);

    Observable<OrderEntity> loadOrder(ServiceType serviceType, String orderId);

    Observable<List<ResourcesEntity>> loadResources(ServiceType serviceType, String cityId, String carLevel);

    Observable<CostEntity> loadCost(ServiceType serviceType, HashMap<String, Object> data);

    Observable<OrderEntity> createOrder(OrderRequest request);

    Observable<String> geocode(String address, double lng, double lat);

    Observable<List<OrderEvaluationEntity>> loadEvaluations(String uuid, int page);

    Observable<String> requestPayment(String uuid, int payMethod, String alipayTradeNo, String wxTradeNo);

    Observable<String> fetchEstimate(String uuid, String wxTradeNo);

    void saveOrder(OrderEntity orderEntity);

    void removeOrder(String uuid);

    Observable<OrderEntity> loadOrderDetail(ServiceType serviceType, String uuid);

    Observable<OrderEntity> createSpecialOrder(OrderRequest request);

    Observable<String> reverseGeocode(String uuid);

    Observable<String> rateOrder(String uuid, String evaluation);

    Observable<WaitEntity> loadWaitInfo(ServiceType serviceType, String uuid);

    Observable<OrderEntity> createExpressOrder(OrderRequest request);

    Observable<CommentEntity> loadComment(String uuid);

    Observable<String> confirmOrder(String uuid, String description);

    Observable<CostEntity> loadCostDetail(ServiceType serviceType, String uuid);

    Observable<OrderEntity> createTruckOrder(OrderRequest request);

    Observable<CancelEntity> loadCancelInfo(String uuid);

    Observable<String> queryPayment(String uuid, String tradeNo);

    Observable<OrderEntity> createRiderOrder(OrderRequest request);

    Observable<WaitEntity> loadWaitDetail(String uuid);

    Observable<String> shareOrder(String uuid, String tradeNo);

    Observable<DriverDetailEntity> loadDriverDetail(String uuid);

    Observable<String> checkCoupon(String couponId, String cityId);

    Observable<OrderEntity> createMoveOrder(OrderRequest request);

    Observable<WechatEntity> loadWechatPay(String uuid, String tradeNo);

    Observable<OrderEntity> createPoolOrder(OrderRequest request);

    Observable<CostEntity> loadCostEstimate(String uuid, String tradeNo);

    Observable<OrderEntity> createCarpoolOrder(OrderRequest request);
}
