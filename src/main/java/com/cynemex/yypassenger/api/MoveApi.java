package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.CarTypeEntity;
import com.cynemex.yypassenger.data.entity.CostEntity;
import com.cynemex.yypassenger.data.entity.FloorEntity;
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
 * 搬家订单服务接口(字段同货运, 另有搬出/搬入楼层)
 */
public interface MoveApi {

    /**
     * 车型的楼层价格
     *
     * @param type      1 即时, 2 预约
     * @param levelUuid 车辆等级ID
     * @param adCode    区域编码
     */
    @FormUrlEncoded
    @POST("move/listFloor.yueyue")
    Observable<List<FloorEntity>> getFloors(@Field("type") int type, @Field("levelUuid") String levelUuid,
                                            @Field("adCode") String adCode);

    /**
     * 搬家车辆等级列表
     */
    @POST("move/listCarLevel.yueyue")
    Observable<List<CarTypeEntity>> getCarLevels();

    /**
     * 搬家计费试算
     */
    @FormUrlEncoded
    @POST("move/valuation.yueyue")
    Observable<CostEntity> valuateMove(@FieldMap HashMap<String, Object> params);

    /**
     * 搬家实时费用
     */
    @FormUrlEncoded
    @POST("token/move/getRealTimeFare.yueyue")
    Observable<WaitEntity> getMoveRealTimeFare(@Field("orderUuid") String orderId);

    /**
     * 创建搬家即时单
     */
    @FormUrlEncoded
    @POST("token/move/createRealTime.yueyue")
    Observable<OrderEntity> createMoveRealtime(@Field("origin") String origin,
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
                                               @Field("planFare") double planFare,
                                               @Field("moveOutFloorId") String moveOutFloorId,
                                               @Field("moveInFloorId") String moveInFloorId);

    /**
     * 创建搬家预约单
     */
    @FormUrlEncoded
    @POST("token/move/createAppointment.yueyue")
    Observable<OrderEntity> createMoveAppointment(@Field("origin") String origin,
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
                                                  @Field("planFare") double planFare,
                                                  @Field("moveOutFloorId") String moveOutFloorId,
                                                  @Field("moveInFloorId") String moveInFloorId);
}
