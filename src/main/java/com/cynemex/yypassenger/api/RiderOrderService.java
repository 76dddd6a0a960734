package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

import java.util.HashMap;

/**
 * 行程订单服务接口
 */
public interface RiderOrderService {

    /**
     * 创建网约车预约单
     *
     * @param origin      起点
     * @param originTitle 起点标题
     * @param originCity  起点城市
     * @param originLng   起点经度
     * @param originLat   起点纬度
     * @param dest        终点
     * @param destTitle   终点标题
     * @param destCity    终点城市
     * @param destLng     终点经度
     * @param destLat     终点纬度
     * @param departTime  出发时间
     * @param content     备注
     * @param carType     车辆等级
     * @param planTrip    预估里程
     * @param planFare    预估费用
     * @return 订单对象
     */
    @FormUrlEncoded
    @POST("token/rider/order/createAppointment.yueyue")
    Observable<OrderEntity> createAppointmentOrder(@Field("origin") String origin,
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
                                              @Field("content") String content,
                                              @Field("carType") String carType,
                                              @Field("planTrip") double planTrip,
                                              @Field("planFare") double planFare);

    /**
     * 创建网约车即时单
     *
     * @param origin      起点
     * @param originTitle 起点标题
     * @param originCity  起点城市
     * @param originLng   起点经度
     * @param originLat   起点纬度
     * @param dest        终点
     * @param destTitle   终点标题
     * @param destCity    终点城市
     * @param destLng     终点经度
     * @param destLat     终点纬度
     * @param content     备注
     * @param carType     车辆等级
     * @param planTrip    预估里程
     * @param planFare    预估费用
     * @return 订单对象
     */
    @FormUrlEncoded
    @POST("token/rider/order/createRealTime.yueyue")
    Observable<OrderEntity> createRealTimeOrder(@Field("origin") String origin,
                                           @Field("originTitle") String originTitle,
                                           @Field("originCity") String originCity,
                                           @Field("originLng") double originLng,
                                           @Field("originLat") double originLat,
                                           @Field("dest") String dest,
                                           @Field("destTitle") String destTitle,
                                           @Field("destCity") String destCity,
                                           @Field("destLng") double destLng,
                                           @Field("destLat") double destLat,
                                           @Field("content") String content,
                                           @Field("carType") String carType,
                                           @Field("planTrip") double planTrip,
                                           @Field("planFare") double planFare);

    /**
     * 获取网约车实时费用
     *
     * @param orderId 订单ID
     * @return 实时计费
     */
    @FormUrlEncoded
    @POST("token/rider/order/getRealTimeFare.yueyue")
    Observable<WaitEntity> getRealTimeFare(@Field("orderUuid") String orderId);

    /**
     * 计费试算
     *
     * @param params 参数
     * @return 试算费用
     */
    @FormUrlEncoded
    @POST("rider/order/valuation.yueyue")
    Observable<CostEntity> getOrderValuation(@FieldMap HashMap<String, Object> params);
}
