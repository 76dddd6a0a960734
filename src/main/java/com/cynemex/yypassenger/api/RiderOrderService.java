package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.data.entity.WaitEntity;

import e.b.o;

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
    @e.b.e_2
    @o(a = "token/rider/order/createAppointment.yueyue")
    f.c_2<OrderEntity> createAppointmentOrder(@e.b.c_2(a = "origin") String origin,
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
                                              @e.b.c_2(a = "content") String content,
                                              @e.b.c_2(a = "carType") String carType,
                                              @e.b.c_2(a = "planTrip") double planTrip,
                                              @e.b.c_2(a = "planFare") double planFare);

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
    @e.b.e_2
    @o(a = "token/rider/order/createRealTime.yueyue")
    f.c_2<OrderEntity> createRealTimeOrder(@e.b.c_2(a = "origin") String origin,
                                           @e.b.c_2(a = "originTitle") String originTitle,
                                           @e.b.c_2(a = "originCity") String originCity,
                                           @e.b.c_2(a = "originLng") double originLng,
                                           @e.b.c_2(a = "originLat") double originLat,
                                           @e.b.c_2(a = "dest") String dest,
                                           @e.b.c_2(a = "destTitle") String destTitle,
                                           @e.b.c_2(a = "destCity") String destCity,
                                           @e.b.c_2(a = "destLng") double destLng,
                                           @e.b.c_2(a = "destLat") double destLat,
                                           @e.b.c_2(a = "content") String content,
                                           @e.b.c_2(a = "carType") String carType,
                                           @e.b.c_2(a = "planTrip") double planTrip,
                                           @e.b.c_2(a = "planFare") double planFare);

    /**
     * 获取网约车实时费用
     *
     * @param orderId 订单ID
     * @return 实时计费
     */
    @e.b.e_2
    @o(a = "token/rider/order/getRealTimeFare.yueyue")
    f.c_2<WaitEntity> getRealTimeFare(@e.b.c_2(a = "orderUuid") String orderId);

    /**
     * 计费试算
     *
     * @param params 参数
     * @return 试算费用
     */
    @e.b.e_2
    @o(a = "rider/order/valuation.yueyue")
    f.c_2<CostEntity> getOrderValuation(@e.b.d_2 HashMap<String, Object> params);
}
