package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.CarTypeEntity;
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
 * (包车/专车)订单服务接口
 */
public interface SpecialOrderService {

    /**
     * 创建(包车/专车)预约单
     *
     * @param origin         起点
     * @param originTitle    起点标题
     * @param originCity     起点城市
     * @param originLng      起点经度
     * @param originLat      起点纬度
     * @param dest           终点
     * @param destTitle      终点标题
     * @param destCity       终点城市
     * @param destLng        终点经度
     * @param destLat        终点纬度
     * @param departTime     出发时间
     * @param actualName     实际乘车人
     * @param actualMobile   实际乘车人手机号
     * @param carType        需要的车辆等级
     * @param planTrip       预估里程
     * @param planFare       预估金额
     * @param originAreaCode 起点区域编码
     * @param planDuration   预估时长
     * @param passengerLng   乘客经度
     * @param passengerLat   乘客纬度
     * @param planTripFare   预估行程金额
     * @param planCouponFare 预计优惠券金额
     * @param form           订单类型
     * @return 订单对象
     */
    @FormUrlEncoded
    @POST("token/specialOrder/addAppotime.yueyue")
    Observable<OrderEntity> addAppointmentSpecialOrder(@Field("origin") String origin,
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
                                                  @Field("planCouponFare") Double planCouponFare,
                                                  @Field("orderType") Integer form);

    /**
     * 创建(包车/专车)即时单
     *
     * @param origin         起点
     * @param originTitle    起点标题
     * @param originCity     起点城市
     * @param originLng      起点经度
     * @param originLat      起点纬度
     * @param dest           终点
     * @param destTitle      终点标题
     * @param destCity       终点城市
     * @param destLng        终点经度
     * @param destLat        终点纬度
     * @param actualName     实际乘车人
     * @param actualMobile   实际乘车人手机号
     * @param carType        需要的车辆等级
     * @param planTrip       预估里程
     * @param planFare       预估金额
     * @param originAreaCode 起点区域编码
     * @param planDuration   预估时长
     * @param passengerLng   乘客经度
     * @param passengerLat   乘客纬度
     * @param planTripFare   预估行程金额
     * @param planCouponFare 预计优惠券金额
     * @return 订单对象
     */
    @FormUrlEncoded
    @POST("token/specialOrder/addRealtime.yueyue")
    Observable<OrderEntity> addRealtimeSpecialOrder(@Field("origin") String origin,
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
     * 创建(包车)预约单
     *
     * @param originAddress       起点地址
     * @param originDetailAddress 起点详细地址
     * @param originCity          起点城市
     * @param originLng           起点经度
     * @param originLat           起点纬度
     * @param departTime          出发时间
     * @param actualName          实际乘车人
     * @param actualMobile        实际乘车人手机号
     * @param fareRuleUuid        计费规则ID
     * @param content             备注
     * @param originAreaCode      起点区域编码
     * @param passengerLng        乘客经度
     * @param passengerLat        乘客纬度
     * @return 订单对象
     */
    @FormUrlEncoded
    @POST("token/specialOrder/addRental.yueyue")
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

    /**
     * 根据区域编码和车辆等级获取包车类型列表
     *
     * @param adCode       区域编码
     * @param carLevelUuid 车辆等级ID
     */
    @FormUrlEncoded
    @POST("specialOrder/listTypeTime.yueyue")
    Observable<List<ResourcesEntity>> listRentalResources(@Field("adCode") String adCode, @Field("levelUuid")
            String carLevelUuid);

    /**
     * 包车计费试算
     *
     * @param fareUuid 计费规则ID
     * @return 试算费用
     */
    @FormUrlEncoded
    @POST("specialOrder/valuateRental.yueyue")
    Observable<CostEntity> getRentalValuation(@Field("fareRuleUuid") String fareUuid);

    /**
     * 专车计费试算
     *
     * @param params 参数
     * @return 试算费用
     */
    @FormUrlEncoded
    @POST("specialOrder/valuation.yueyue")
    Observable<CostEntity> getSpecialOrderValuation(@FieldMap HashMap<String, Object> params);

    /**
     * 获取专车实时费用
     *
     * @param orderId 订单ID
     * @return 实时计费
     */
    @FormUrlEncoded
    @POST("token/specialOrder/getRealtimeFare.yueyue")
    Observable<WaitEntity> getSpecialRealtimeFare(@Field("orderUuid") String orderId);

    /**
     * 获取车辆类型列表
     */
    @POST("carModelsLevel/list.yueyue")
    Observable<List<CarTypeEntity>> listCarTypes();
}
