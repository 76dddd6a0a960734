package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.CancelEntity;
import com.cynemex.yypassenger.data.entity.CarEntity;
import com.cynemex.yypassenger.data.entity.CommentEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.HomeOrderEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.RouteEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

import java.util.List;

/**
 * 普通订单服务接口(出租车), 以及各业务共用的订单查询
 */
public interface OrderApi {

    /**
     * 各业务开通的城市
     */
    @POST("business/listOpenCity.yueyue")
    Observable<List<BusinessEntity>> listOpenCities();

    /**
     * 某点附近的空闲车辆
     */
    @FormUrlEncoded
    @POST("driver/listNearby.yueyue")
    Observable<List<CarEntity>> getNearbyCars(@Field("type") int type, @Field("lat") double lat,
                                              @Field("lng") double lng);

    /**
     * 首页进行中的订单
     */
    @POST("token/order/homeStatus.yueyue")
    Observable<HomeOrderEntity> getHomeStatus();

    /**
     * 常用路线
     */
    @FormUrlEncoded
    @POST("token/order/listRoute.yueyue")
    Observable<RouteEntity> getRouteList(@Field("type") int type);

    /**
     * 订单状态
     */
    @FormUrlEncoded
    @POST("token/order/info.yueyue")
    Observable<OrderEntity> getOrderInfo(@Field("orderUuid") String orderUuid);

    /**
     * 创建出租车即时单(纬度在经度前)
     */
    @FormUrlEncoded
    @POST("token/order/addRealtime.yueyue")
    Observable<OrderEntity> addRealtime(@Field("origin") String origin,
                                        @Field("originTitle") String originTitle,
                                        @Field("originCity") String originCity,
                                        @Field("originLat") double originLat,
                                        @Field("originLng") double originLng,
                                        @Field("dest") String dest,
                                        @Field("destTitle") String destTitle,
                                        @Field("destCity") String destCity,
                                        @Field("destLat") double destLat,
                                        @Field("destLng") double destLng,
                                        @Field("actualName") String actualName,
                                        @Field("actualMobile") String actualMobile,
                                        @Field("content") String content,
                                        @Field("tag") String tag,
                                        @Field("originAreaCode") String originAreaCode,
                                        @Field("planDuration") Integer planDuration,
                                        @Field("passengerLng") double passengerLng,
                                        @Field("passengerLat") double passengerLat);

    /**
     * 创建出租车预约单
     */
    @FormUrlEncoded
    @POST("token/order/addAppointment.yueyue")
    Observable<OrderEntity> addAppointment(@Field("origin") String origin,
                                           @Field("originTitle") String originTitle,
                                           @Field("originCity") String originCity,
                                           @Field("originLat") double originLat,
                                           @Field("originLng") double originLng,
                                           @Field("dest") String dest,
                                           @Field("destTitle") String destTitle,
                                           @Field("destCity") String destCity,
                                           @Field("destLat") double destLat,
                                           @Field("destLng") double destLng,
                                           @Field("actualName") String actualName,
                                           @Field("actualMobile") String actualMobile,
                                           @Field("departTime") long departTime,
                                           @Field("content") String content,
                                           @Field("tag") String tag,
                                           @Field("originAreaCode") String originAreaCode,
                                           @Field("planDuration") Integer planDuration,
                                           @Field("passengerLng") double passengerLng,
                                           @Field("passengerLat") double passengerLat);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("token/order/cancel.yueyue")
    Observable<String> cancelOrder(@Field("orderUuid") String orderUuid, @Field("reason") String reason);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("token/order/detail.yueyue")
    Observable<OrderEntity> getOrderDetail(@Field("type") int type, @Field("orderUuid") String orderUuid);

    /**
     * 超时自动取消
     */
    @FormUrlEncoded
    @POST("token/order/autoCancel.yueyue")
    Observable<String> autoCancel(@Field("orderUuid") String orderUuid, @Field("reason") String reason);

    /**
     * 是否已投诉
     */
    @FormUrlEncoded
    @POST("token/order/isComplain.yueyue")
    Observable<CommentEntity> isComplain(@Field("orderUuid") String orderUuid);

    /**
     * 确认取消(有取消费时)
     */
    @FormUrlEncoded
    @POST("token/order/confirmCancel.yueyue")
    Observable<String> confirmCancel(@Field("orderUuid") String orderUuid, @Field("description") String description);

    /**
     * 取消说明
     */
    @FormUrlEncoded
    @POST("token/order/cancelDescription.yueyue")
    Observable<CancelEntity> getCancelDescription(@Field("orderUuid") String orderUuid);

    /**
     * 等待费用
     */
    @FormUrlEncoded
    @POST("token/order/getWaitFare.yueyue")
    Observable<WaitEntity> getWaitFare(@Field("orderUuid") String orderUuid);

    /**
     * 费用明细
     */
    @FormUrlEncoded
    @POST("token/order/fareItems.yueyue")
    Observable<CostEntity> getFareItems(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid);
}
