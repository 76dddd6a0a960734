package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 货运订单服务接口
 */
public interface TruckOrderService {

    /**
     * 创建货运预约单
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
    @POST("token/truck/order/createAppointment.yueyue")
    Observable<OrderEntity> createTruckAppointment(@Field("origin") String origin,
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
     * 创建货运即时单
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
    @POST("token/truck/order/createRealTime.yueyue")
    Observable<OrderEntity> createTruckRealTime(@Field("origin") String origin,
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
     * 获取货运实时费用
     *
     * @param orderId 订单ID
     * @return 实时计费
     */
    @FormUrlEncoded
    @POST("token/truck/order/getRealTimeFare.yueyue")
    Observable<WaitEntity> getTruckRealTimeFare(@Field("orderUuid") String orderId);

    /**
     * 获取货运费用试算
     *
     * @param params 参数
     * @return 试算费用
     */
    @FormUrlEncoded
    @POST("truck/order/valuation.yueyue")
    Observable<CostEntity> getTruckValuation(@FieldMap HashMap<String, Object> params);

    /**
     * 获取货运车辆类型列表
     *
     * @return 车辆类型列表
     */
    @POST("truck/order/listCarLevel.yueyue")
    Observable<List<CarTypeEntity>> listTruckCarLevels();
}
