package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 快车订单服务接口(字段同专车)
 */
public interface ExpressApi {

    /**
     * 区域内的包车套餐
     */
    @FormUrlEncoded
    @POST("express/listResources.yueyue")
    Observable<List<ResourcesEntity>> getExpressResources(@Field("adCode") String adCode);

    /**
     * 快车计费试算
     */
    @FormUrlEncoded
    @POST("express/valuation.yueyue")
    Observable<CostEntity> valuateExpress(@FieldMap HashMap<String, Object> params);

    /**
     * 快车实时费用
     */
    @FormUrlEncoded
    @POST("token/express/getRealtimeFare.yueyue")
    Observable<WaitEntity> getExpressRealTimeFare(@Field("orderUuid") String orderId);

    /**
     * 创建快车即时单
     */
    @FormUrlEncoded
    @POST("token/express/addRealtime.yueyue")
    Observable<OrderEntity> createExpressRealtime(@Field("origin") String origin,
                                                  @Field("originTitle") String originTitle,
                                                  @Field("originCity") String originCity,
                                                  @Field("originLng") double originLng,
                                                  @Field("originLat") double originLat,
                                                  @Field("dest") String dest,
                                                  @Field("destTitle") String destTitle,
                                                  @Field("destCity") String destCity,
                                                  @Field("destLng") double destLng,
                                                  @Field("destLat") double destLat,
                                                  @Field("actualName") String actualName,
                                                  @Field("actualMobile") String actualMobile,
                                                  @Field("carType") String carType,
                                                  @Field("planTrip") double planTrip,
                                                  @Field("planFare") double planFare,
                                                  @Field("originAreaCode") String originAreaCode,
                                                  @Field("planDuration") int planDuration,
                                                  @Field("passengerLng") double passengerLng,
                                                  @Field("passengerLat") double passengerLat,
                                                  @Field("planTripFare") double planTripFare,
                                                  @Field("planCouponFare") Double planCouponFare);

    /**
     * 创建快车预约单
     */
    @FormUrlEncoded
    @POST("token/express/addAppointment.yueyue")
    Observable<OrderEntity> createExpressAppointment(@Field("origin") String origin,
                                                     @Field("originTitle") String originTitle,
                                                     @Field("originCity") String originCity,
                                                     @Field("originLng") double originLng,
                                                     @Field("originLat") double originLat,
                                                     @Field("dest") String dest,
                                                     @Field("destTitle") String destTitle,
                                                     @Field("destCity") String destCity,
                                                     @Field("destLng") double destLng,
                                                     @Field("destLat") double destLat,
                                                     @Field("departTime") long departTime,
                                                     @Field("actualName") String actualName,
                                                     @Field("actualMobile") String actualMobile,
                                                     @Field("carType") String carType,
                                                     @Field("planTrip") double planTrip,
                                                     @Field("planFare") double planFare,
                                                     @Field("originAreaCode") String originAreaCode,
                                                     @Field("planDuration") int planDuration,
                                                     @Field("passengerLng") double passengerLng,
                                                     @Field("passengerLat") double passengerLat,
                                                     @Field("planTripFare") double planTripFare,
                                                     @Field("planCouponFare") Double planCouponFare);

    /**
     * 包车套餐计费
     */
    @FormUrlEncoded
    @POST("express/valuateRental.yueyue")
    Observable<CostEntity> valuateRental(@Field("fareRuleUuid") String fareRuleUuid);

    /**
     * 创建包车单
     */
    @FormUrlEncoded
    @POST("token/express/addRental.yueyue")
    Observable<OrderEntity> addRentalOrder(@Field("originAddress") String originAddress,
                                           @Field("originDetailAddress") String originDetailAddress,
                                           @Field("originCity") String originCity,
                                           @Field("originLng") double originLng,
                                           @Field("originLat") double originLat,
                                           @Field("departTime") long departTime,
                                           @Field("actualName") String actualName,
                                           @Field("actualMobile") String actualMobile,
                                           @Field("fareRuleUuid") String fareRuleUuid,
                                           @Field("content") String content,
                                           @Field("originAreaCode") String originAreaCode,
                                           @Field("passengerLng") double passengerLng,
                                           @Field("passengerLat") double passengerLat);
}
