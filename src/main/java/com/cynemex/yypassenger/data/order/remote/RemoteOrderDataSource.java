/*
 * Adapts the OrderDataSource interface to seven API interfaces, forwarding each call to exactly
 * one of them and returning that service's Observable unchanged. Methods that depend on the
 * service type pick the API with a chain of ServiceType comparisons and fall back to
 * Observable.empty() when none match. The create methods unpack an OrderRequest into the long
 * positional argument list of the chosen endpoint, and most of them pick between a realtime and an
 * appointment endpoint with isRealtime(). saveOrder and removeOrder ignore their arguments, so no
 * order is stored by this class.
 */
package com.cynemex.yypassenger.data.order.remote;

import com.cynemex.yypassenger.api.ExpressApi;
import com.cynemex.yypassenger.api.MoveApi;
import com.cynemex.yypassenger.api.OrderApi;
import com.cynemex.yypassenger.api.PassengerService;
import com.cynemex.yypassenger.api.RiderOrderService;
import com.cynemex.yypassenger.api.SpecialOrderService;
import com.cynemex.yypassenger.api.TruckOrderService;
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
import com.cynemex.yypassenger.data.order.OrderDataSource;
import com.cynemex.yypassenger.data.request.OrderRequest;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * The type routing compares enum constants with ==, so a null ServiceType matches no branch and
 * takes the Observable.empty() fallback instead of throwing.
 */
public class RemoteOrderDataSource implements OrderDataSource {
    // 乘客服务接口
    private final PassengerService commonService;
    // 普通订单接口
    private final OrderApi normalService;
    // 特约订单接口
    private final SpecialOrderService specialService;
    // 快车订单接口
    private final ExpressApi expressService;
    // 货车订单接口
    private final TruckOrderService truckService;
    // 代驾订单接口
    private final RiderOrderService riderService;
    // 搬家订单接口
    private final MoveApi moveService;

    /**
     * The seven services are stored without null checks; a null one fails only when a method that
     * forwards to it is first called.
     */
    public RemoteOrderDataSource(PassengerService commonService, OrderApi normalService
            , SpecialOrderService specialService, ExpressApi expressService
            , TruckOrderService truckService, RiderOrderService riderService
            , MoveApi moveService) {
        this.commonService = commonService;
        this.normalService = normalService;
        this.specialService = specialService;
        this.expressService = expressService;
        this.truckService = truckService;
        this.riderService = riderService;
        this.moveService = moveService;
    }

    @Override
    public Observable<HomeOrderEntity> loadHomeOrders() {
        // Takes no service type and always goes to the normal order API, unlike the routed loaders
        // below.
        return normalService.getHomeStatus();
    }

    @Override
    public Observable<RouteEntity> loadRoute(int serviceCode) {
        // The int serviceCode is passed through as given, whereas loadOrderDetail derives its code
        // from a ServiceType with ServiceType.toCode.
        return normalService.getRouteList(serviceCode);
    }

    @Override
    public Observable<List<FloorEntity>> loadFloors(int type, String levelUuid, String adCode) {
        // Floors exist only for the move API; type, levelUuid and adCode are forwarded in the same
        // order.
        return moveService.getFloors(type, levelUuid, adCode);
    }

    /**
     * Example: EXPRESS or RIDER gives an Observable that completes without emitting, so a
     * subscriber receives no list at all rather than an empty list.
     */
    @Override
    public Observable<List<CarTypeEntity>> loadCarTypes(ServiceType serviceType) {
        // Only SPECIAL, TRUCK and MOVE have car type lists; any other service type, including
        // null, gets Observable.empty().
        return serviceType == ServiceType.SPECIAL ?
                specialService.listCarTypes() :
                serviceType == ServiceType.TRUCK ?
                        truckService.listTruckCarLevels() :
                        serviceType == ServiceType.MOVE ?
                                moveService.getCarLevels() :
                                Observable.empty();
    }

    private Observable<OrderEntity> cachedOrder;
    private long cachedTime;
    private String cachedUuid;
    @Override
    public Observable<OrderEntity> loadOrder(ServiceType serviceType, String orderId) {
        if (cachedOrder == null || cachedTime + 3000 < System.currentTimeMillis() || !orderId.equals(cachedUuid)) {
            synchronized (this) {
                if (cachedOrder == null) {
                    cachedTime = System.currentTimeMillis();
                    cachedUuid = orderId;
                    // Calls cache() on a request for the same order; this is a second, separate
                    // request from the one returned below.
                    cachedOrder = normalService.getOrderInfo(orderId).cache();
                }
            }
        }
        return normalService.getOrderInfo(orderId);
    }

    @Override
    public Observable<List<ResourcesEntity>> loadResources(ServiceType serviceType, String cityId, String carLevel) {
        // Only SPECIAL (by city and car level) and EXPRESS (by city only, carLevel is ignored)
        // have resources; other types get Observable.empty().
        return serviceType == ServiceType.SPECIAL ?
                specialService.listRentalResources(cityId, carLevel) :
                serviceType == ServiceType.EXPRESS ?
                        expressService.getExpressResources(cityId) :
                        Observable.empty();
    }

    @Override
    public Observable<CostEntity> loadCost(ServiceType serviceType, HashMap<String, Object> data) {
        // Pricing is routed by service type; the same data map goes to whichever service matches,
        // and types with no valuation endpoint, such as NORMAL or null, get Observable.empty().
        return serviceType == ServiceType.SPECIAL ?
                specialService.getSpecialOrderValuation(data) :
                serviceType == ServiceType.EXPRESS ?
                        expressService.valuateExpress(data) :
                        serviceType == ServiceType.TRUCK ?
                                truckService.getTruckValuation(data) :
                                serviceType == ServiceType.RIDER ?
                                        riderService.getOrderValuation(data) :
                                        serviceType == ServiceType.MOVE ?
                                                moveService.valuateMove(data) :
                                                Observable.empty();
    }

    /**
     * Both branches read getOriginLatLng() and getDestLatLng(), so both must be non-null.
     * Coordinates go latitude first, then longitude, the reverse of the other create methods. The
     * appointment call inserts getDepartTime() between the passenger mobile and the car type id;
     * the realtime call has no depart time. seatCount is passed as returned, without the
     * intValue() unboxing the special and express calls use.
     */
    @Override
    public Observable<OrderEntity> createOrder(OrderRequest request) {
        if(request.isRealtime()) {
            return normalService.addRealtime(request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().latitude, request.getOriginLatLng().longitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().latitude, request.getDestLatLng().longitude, request.getPassengerName(), request.getPassengerMobile(), request.getCarTypeId()
                    , request.getRemark(), request.getEstimatedFare(), request.getSeatCount(), request.getEstimatedDistance(), request.getEstimatedDuration());
        } else {
            return normalService.addAppointment(request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().latitude, request.getOriginLatLng().longitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().latitude, request.getDestLatLng().longitude, request.getPassengerName(), request.getPassengerMobile(), request.getDepartTime()
                    , request.getCarTypeId(), request.getRemark(), request.getEstimatedFare(), request.getSeatCount(), request.getEstimatedDistance(), request.getEstimatedDuration());
        }
    }

    /**
     * Longitude is passed before latitude here, matching the parameter order of this method.
     */
    @Override
    public Observable<String> addAlarm(String orderUuid, double lng, double lat) {
        // The orderUuid and coordinate arguments are forwarded unchanged to addAlarm.
        return commonService.addAlarm(orderUuid, lng, lat);
    }

    /**
     * The page number is forwarded without a range check, so paging rules are whatever
     * listDriverEvaluations applies.
     */
    @Override
    public Observable<List<OrderEvaluationEntity>> loadEvaluations(String driverUuid, int page) {
        return commonService.listDriverEvaluations(driverUuid, page);
    }

    @Override
    public Observable<String> addComment(String orderId, int starCount, String comment, String content) {
        // Argument order differs from this method's parameters: starCount is sent last, after the
        // two strings.
        return commonService.addComment(orderId, comment, content, starCount);
    }

    /**
     * Cancelling, autoCancel and confirmCancel all go to the normal order API whatever the order's
     * service type; the reason string is passed as given.
     */
    @Override
    public Observable<String> cancelOrder(String orderId, String reason) {
        return normalService.cancelOrder(orderId, reason);
    }

    /**
     * Remote storage has nothing to update; LocalOrderDataSource is the implementation whose
     * saveOrder keeps the entity.
     */
    @Override
    public void saveOrder(OrderEntity orderEntity) {
        // do nothing
    }

    /**
     * Likewise a no-op; removing a locally kept order is handled by
     * LocalOrderDataSource.removeOrder.
     */
    @Override
    public void removeOrder(String orderId) {
        // do nothing
    }

    /**
     * The serviceType is turned into the code the endpoint expects with ServiceType.toCode before
     * the uuid is sent.
     */
    @Override
    public Observable<OrderEntity> loadOrderDetail(ServiceType serviceType, String uuid) {
        return normalService.getOrderDetail(ServiceType.toCode(serviceType), uuid);
    }

    /**
     * Coordinates are passed longitude first. getSeatCount().intValue() unboxes the seat count, so
     * a null count throws NullPointerException before any request is made. The appointment call
     * adds getDepartTime() after the destination coordinates and getRentalDuration() as its last
     * argument; the realtime call sends neither.
     */
    @Override
    public Observable<OrderEntity> createSpecialOrder(OrderRequest request) {
        if(request.isRealtime()) {
            return specialService.addRealtimeSpecialOrder(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getPassengerName(), request.getPassengerMobile(), request.getTip()
                    , request.getCouponId(), request.getPayType(), request.getEstimatedFare(), request.getSeatCount().intValue(), request.getEstimatedDistance(), request.getEstimatedDuration()
                    , request.getContactName(), request.getContactMobile()
            );
        } else {
            return specialService.addAppointmentSpecialOrder(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getDepartTime(), request.getPassengerName(), request.getPassengerMobile()
                    , request.getTip(), request.getCouponId(), request.getPayType(), request.getEstimatedFare(), request.getSeatCount().intValue(), request.getEstimatedDistance()
                    , request.getEstimatedDuration(), request.getContactName(), request.getContactMobile(), request.getRentalDuration()
            );
        }
    }

    /**
     * Reuses the three-argument addAlarm endpoint with null in place of both coordinates.
     */
    @Override
    public Observable<String> addAlarm(String uuid) {
        return commonService.addAlarm(uuid, null, null);
    }

    /**
     * Forwards to the normal order API with the reason unchanged, as cancelOrder does, but through
     * its own autoCancel endpoint.
     */
    @Override
    public Observable<String> autoCancel(String uuid, String reason) {
        return normalService.autoCancel(uuid, reason);
    }

    @Override
    public Observable<WaitEntity> loadRealtimeFare(ServiceType serviceType, String uuid) {
        // Each type has its own realtime-fare endpoint; unknown types get Observable.empty().
        return serviceType == ServiceType.SPECIAL ?
                specialService.getSpecialRealtimeFare(uuid) :
                serviceType == ServiceType.EXPRESS ?
                        expressService.getExpressRealTimeFare(uuid) :
                        serviceType == ServiceType.TRUCK ?
                                truckService.getTruckRealTimeFare(uuid) :
                                serviceType == ServiceType.RIDER ?
                                        riderService.getRealTimeFare(uuid) :
                                        serviceType == ServiceType.MOVE ?
                                                moveService.getMoveRealTimeFare(uuid) :
                                                Observable.empty();
    }

    /**
     * Uses the same argument layout as createSpecialOrder, including the intValue() unboxing of
     * the seat count, except that the appointment call has no rental duration at the end.
     */
    @Override
    public Observable<OrderEntity> createExpressOrder(OrderRequest request) {
        if(request.isRealtime()) {
            return expressService.createExpressRealtime(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getPassengerName(), request.getPassengerMobile(), request.getTip()
                    , request.getCouponId(), request.getPayType(), request.getEstimatedFare(), request.getSeatCount().intValue(), request.getEstimatedDistance(), request.getEstimatedDuration()
                    , request.getContactName(), request.getContactMobile()
            );
        } else {
            return expressService.createExpressAppointment(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getDepartTime(), request.getPassengerName(), request.getPassengerMobile()
                    , request.getTip(), request.getCouponId(), request.getPayType(), request.getEstimatedFare(), request.getSeatCount().intValue(), request.getEstimatedDistance()
                    , request.getEstimatedDuration(), request.getContactName(), request.getContactMobile()
            );
        }
    }

    /**
     * Asks the normal order API whether a complaint or comment exists for the order; the result
     * arrives as a CommentEntity.
     */
    @Override
    public Observable<CommentEntity> isComplain(String uuid) {
        return normalService.isComplain(uuid);
    }

    /**
     * The description is passed through as given to the normal order API.
     */
    @Override
    public Observable<String> confirmCancel(String uuid, String description) {
        return normalService.confirmCancel(uuid, description);
    }

    @Override
    public Observable<CostEntity> loadRentalCost(ServiceType serviceType, String uuid) {
        // Only SPECIAL and EXPRESS have a cost detail call; others get Observable.empty().
        return serviceType == ServiceType.SPECIAL ?
                specialService.getRentalValuation(uuid) :
                serviceType == ServiceType.EXPRESS ?
                        expressService.valuateRental(uuid) :
                        Observable.empty();
    }

    /**
     * Truck orders send no passenger name, mobile, estimated fare, seat count, distance or
     * duration: after the coordinates come the car type id, tip, coupon id and pay type, with
     * getDepartTime() placed before the car type id only in the appointment call.
     */
    @Override
    public Observable<OrderEntity> createTruckOrder(OrderRequest request) {
        if(request.isRealtime()) {
            return truckService.createTruckRealTime(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getCarTypeId(), request.getTip(), request.getCouponId()
                    , request.getPayType()
            );
        } else {
            return truckService.createTruckAppointment(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getDepartTime(), request.getCarTypeId(), request.getTip()
                    , request.getCouponId(), request.getPayType()
            );
        }
    }

    /**
     * Cancel details come from the normal order API for every service type.
     */
    @Override
    public Observable<CancelEntity> loadCancelInfo(String uuid) {
        return normalService.getCancelDescription(uuid);
    }

    /**
     * The complaint text is sent through the passenger API together with the order uuid.
     */
    @Override
    public Observable<String> addComplaint(String uuid, String complaints) {
        return commonService.addComplaint(uuid, complaints);
    }

    /**
     * Sends exactly the same arguments, in the same order, as createTruckOrder, but to the rider
     * API.
     */
    @Override
    public Observable<OrderEntity> createRiderOrder(OrderRequest request) {
        if(request.isRealtime()) {
            return riderService.createRealTimeOrder(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getCarTypeId(), request.getTip(), request.getCouponId()
                    , request.getPayType()
            );
        } else {
            return riderService.createAppointmentOrder(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getDepartTime(), request.getCarTypeId(), request.getTip()
                    , request.getCouponId(), request.getPayType()
            );
        }
    }

    /**
     * Waiting fare is read from the normal order API, unlike loadRealtimeFare, which is routed by
     * service type.
     */
    @Override
    public Observable<WaitEntity> loadWaitFare(String uuid) {
        return normalService.getWaitFare(uuid);
    }

    /**
     * Forwards the order uuid and coupon uuid to the passenger API for a wallet payment.
     */
    @Override
    public Observable<String> payWithWallet(String uuid, String couponUuid) {
        return commonService.payWithWallet(uuid, couponUuid);
    }

    /**
     * Driver details come from the passenger API by uuid.
     */
    @Override
    public Observable<DriverDetailEntity> loadDriverDetail(String uuid) {
        return commonService.getDriverInfo(uuid);
    }

    /**
     * The order uuid and coupon uuid are forwarded to the passenger API, which returns the trade
     * URL as a String.
     */
    @Override
    public Observable<String> loadAlipayTradeUrl(String orderUuid, String couponUuid) {
        return commonService.getAlipayTradeUrl(orderUuid, couponUuid);
    }

    /**
     * Uses the truck argument layout and appends getStartFloor() and getEndFloor() as the last two
     * arguments in both branches.
     */
    @Override
    public Observable<OrderEntity> createMoveOrder(OrderRequest request) {
        if(request.isRealtime()) {
            return moveService.createMoveRealtime(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getCarTypeId(), request.getTip(), request.getCouponId()
                    , request.getPayType(), request.getStartFloor(), request.getEndFloor()
            );
        } else {
            return moveService.createMoveAppointment(
                    request.getOriginCity(), request.getOriginAddress(), request.getOriginDetail()
                    , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDestCity(), request.getDestAddress(), request.getDestDetail()
                    , request.getDestLatLng().longitude, request.getDestLatLng().latitude, request.getDepartTime(), request.getCarTypeId(), request.getTip()
                    , request.getCouponId(), request.getPayType(), request.getStartFloor(), request.getEndFloor()
            );
        }
    }

    /**
     * The third argument is a constant string, the same on every call, not a value taken from the
     * request or the device.
     */
    @Override
    public Observable<WechatEntity> loadWechatPay(String uuid, String couponUuid) {
        return commonService.getWechatTradeUrl(uuid, couponUuid, "192.168.1.1");
    }

    /**
     * Has no isRealtime() branch and always sends getDepartTime(). Only the origin is used, so
     * getDestLatLng() is not read, and getOriginAddress() comes before getOriginCity(), the
     * reverse of every other create method.
     */
    @Override
    public Observable<OrderEntity> createSpecialRentalOrder(OrderRequest request) {
        return specialService.addRentalOrder(
                request.getOriginAddress(), request.getOriginCity(), request.getOriginDetail()
                , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDepartTime(), request.getPassengerName(), request.getPassengerMobile()
                , request.getTip(), request.getCarTypeId(), request.getEstimatedFare(), request.getEstimatedDistance(), request.getEstimatedDuration()
        );
    }

    /**
     * Fare items for an order and coupon come from the normal order API, returned as a CostEntity.
     */
    @Override
    public Observable<CostEntity> loadFareItems(String uuid, String couponUuid) {
        return normalService.getFareItems(uuid, couponUuid);
    }

    @Override
    public Observable<OrderEntity> createExpressRentalOrder(OrderRequest request) {
        // Same argument layout as createSpecialRentalOrder, but routed to expressService instead of
        // specialService.
        return expressService.addRentalOrder(
                request.getOriginAddress(), request.getOriginCity(), request.getOriginDetail()
                , request.getOriginLatLng().longitude, request.getOriginLatLng().latitude, request.getDepartTime(), request.getPassengerName(), request.getPassengerMobile()
                , request.getTip(), request.getCarTypeId(), request.getEstimatedFare(), request.getEstimatedDistance(), request.getEstimatedDuration()
        );
    }
}
