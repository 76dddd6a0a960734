package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

import e.b.o;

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
    @e.b.e_2
    @o(a = "token/specialOrder/addAppotime.yueyue")
    f.c_2<OrderEntity> addAppointmentSpecialOrder(@e.b.c_2(a = "origin") String origin,
                                                  @e.b.c_2(a = "originTitle") String originTitle,
                                                  @e.b.c_2(a = "originCity") String originCity,
                                                  @e.b.c_2(a = "originLng") double originLng,
                                                  @e.b.c_2(a = "originLat") double originLat,
                                                  @e.b.c_2(a = "dest") String dest,
                                                  @e.b.c_2(a = "destTitle") String destTitle,
                                                  @e.b.c_2(a = "destCity") String destCity,
                                                  @e.b.c_2(a = "destLng") double destLng,
                                                  @e.b.c_2(a = "destLat") double destLat,
                                                  @e.b.c_2(a = "departTime") long departTime,
                                                  @e.b.c_2(a = "actualName") String actualName,
                                                  @e.b.c_2(a = "actualMobile") String actualMobile,
                                                  @e.b.c_2(a = "carType") String carType,
                                                  @e.b.c_2(a = "planTrip") double planTrip,
                                                  @e.b.c_2(a = "planFare") double planFare,
                                                  @e.b.c_2(a = "originAreaCode") String originAreaCode,
                                                  @e.b.c_2(a = "planDuration") int planDuration,
                                                  @e.b.c_2(a = "passengerLng") double passengerLng,
                                                  @e.b.c_2(a = "passengerLat") double passengerLat,
                                                  @e.b.c_2(a = "planTripFare") double planTripFare,
                                                  @e.b.c_2(a = "planCouponFare") Double planCouponFare,
                                                  @e.b.c_2(a = "orderType") Integer form);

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
    @e.b.e_2
    @o(a = "token/specialOrder/addRealtime.yueyue")
    f.c_2<OrderEntity> addRealtimeSpecialOrder(@e.b.c_2(a = "origin") String origin,
                                               @e.b.c_2(a = "originTitle") String originTitle,
                                               @e.b.c_2(a = "originCity") String originCity,
                                               @e.b.c_2(a = "originLng") double originLng,
                                               @e.b.c_2(a = "originLat") double originLat,
                                               @e.b.c_2(a = "dest") String dest,
                                               @e.b.c_2(a = "destTitle") String destTitle,
                                               @e.b.c_2(a = "destCity") String destCity,
                                               @e.b.c_2(a = "destLng") double destLng,
                                               @e.b.c_2(a = "destLat") double destLat,
                                               @e.b.c_2(a = "actualName") String actualName,
                                               @e.b.c_2(a = "actualMobile") String actualMobile,
                                               @e.b.c_2(a = "carType") String carType,
                                               @e.b.c_2(a = "planTrip") double planTrip,
                                               @e.b.c_2(a = "planFare") double planFare,
                                               @e.b.c_2(a = "originAreaCode") String originAreaCode,
                                               @e.b.c_2(a = "planDuration") int planDuration,
                                               @e.b.c_2(a = "passengerLng") double passengerLng,
                                               @e.b.c_2(a = "passengerLat") double passengerLat,
                                               @e.b.c_2(a = "planTripFare") double planTripFare,
                                               @e.b.c_2(a = "planCouponFare") Double planCouponFare);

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
    @e.b.e_2
    @o(a = "token/specialOrder/addRental.yueyue")
    f.c_2<OrderEntity> addRentalOrder(@e.b.c_2(a = "originAddress") String originAddress,
                                      @e.b.c_2(a = "originDetailAddress") String originDetailAddress,
                                      @e.b.c_2(a = "originCity") String originCity,
                                      @e.b.c_2(a = "originLng") double originLng,
                                      @e.b.c_2(a = "originLat") double originLat,
                                      @e.b.c_2(a = "departTime") long departTime,
                                      @e.b.c_2(a = "actualName") String actualName,
                                      @e.b.c_2(a = "actualMobile") String actualMobile,
                                      @e.b.c_2(a = "fareRuleUuid") String fareRuleUuid,
                                      @e.b.c_2(a = "content") String content,
                                      @e.b.c_2(a = "originAreaCode") String originAreaCode,
                                      @e.b.c_2(a = "passengerLng") double passengerLng,
                                      @e.b.c_2(a = "passengerLat") double passengerLat);

    /**
     * 根据区域编码和车辆等级获取包车类型列表
     *
     * @param adCode       区域编码
     * @param carLevelUuid 车辆等级ID
     */
    @e.b.e_2
    @o(a = "specialOrder/listTypeTime.yueyue")
    f.c_2<List<ResourcesEntity>> listRentalResources(@e.b.c_2(a = "adCode") String adCode, @e.b.c_2(a = "levelUuid")
            String carLevelUuid);

    /**
     * 包车计费试算
     *
     * @param fareUuid 计费规则ID
     * @return 试算费用
     */
    @e.b.e_2
    @o(a = "specialOrder/valuateRental.yueyue")
    f.c_2<CostEntity> getRentalValuation(@e.b.c_2(a = "fareRuleUuid") String fareUuid);

    /**
     * 专车计费试算
     *
     * @param params 参数
     * @return 试算费用
     */
    @e.b.e_2
    @o(a = "specialOrder/valuation.yueyue")
    f.c_2<CostEntity> getSpecialOrderValuation(@e.b.d_2 HashMap<String, Object> params);

    /**
     * 获取专车实时费用
     *
     * @param orderId 订单ID
     * @return 实时计费
     */
    @e.b.e_2
    @o(a = "token/specialOrder/getRealtimeFare.yueyue")
    f.c_2<WaitEntity> getSpecialRealtimeFare(@e.b.c_2(a = "orderUuid") String orderId);

    /**
     * 获取车辆类型列表
     */
    @o(a = "carModelsLevel/list.yueyue")
    f.c_2<List<CarTypeEntity>> listCarTypes();
}
