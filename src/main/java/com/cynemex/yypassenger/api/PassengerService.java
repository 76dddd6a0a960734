package com.cynemex.yypassenger.api;

import com.cynemex.yypassenger.data.entity.BillingEntity;
import com.cynemex.yypassenger.data.entity.CouponEntity;
import com.cynemex.yypassenger.data.entity.DetailsEntity;
import com.cynemex.yypassenger.data.entity.DriverDetailEntity;
import com.cynemex.yypassenger.data.entity.InvoiceHistoryEntity;
import com.cynemex.yypassenger.data.entity.MessageEntity;
import com.cynemex.yypassenger.data.entity.MoneyEntity;
import com.cynemex.yypassenger.data.entity.OrderEvaluationEntity;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.entity.WalletEntity;
import com.cynemex.yypassenger.data.entity.WechatEntity;

import retrofit2.http.Multipart;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import retrofit2.http.Part;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public interface PassengerService {
    // ########## 个人信息模块 ##########
    /**
     * 获取乘客信息
     */
    @POST("user/info.yueyue")
    Observable<PassengerEntity> getUserInfo();

    /**
     * 更新乘客个人资料
     *
     * @param updateJson 资料参数
     */
    @FormUrlEncoded
    @POST("user/setInfo.yueyue")
    Observable<String> updateUserInfo(@FieldMap HashMap<String, Object> updateJson);

    /**
     * 乘客上传图片
     *
     * @param file 图片文件
     */
    @Multipart
    @POST("user/uploadImage.yueyue")
    Observable<String> uploadImage(@Part MultipartBody.Part file);

    // ########## 钱包模块 ##########
    /**
     * 获取钱包信息
     */
    @POST("wallet/getWallet.yueyue")
    Observable<WalletEntity> getWallet();

    /**
     * 获取余额充值各个面额的列表
     */
    @POST("wallet/listDenominations.yueyue")
    Observable<List<MoneyEntity>> listDenominations();

    /**
     * 通过支付宝充值余额
     *
     * @param denominationsUuid 充值条目
     */
    @FormUrlEncoded
    @POST("wallet/walletAliPay.yueyue")
    Observable<String> rechargeWithAlipay(@Field("rechargeId") String denominationsUuid);

    /**
     * 通过微信支付充值余额
     *
     * @param denominationsUuid 充值条目
     * @param ip                支付IP
     */
    @FormUrlEncoded
    @POST("wallet/walletWxPay.yueyue")
    Observable<WechatEntity> rechargeWithWechat(@Field("rechargeId") String denominationsUuid,
                                           @Field("spbillCreateIp") String ip);

    /**
     * 获取余额充值历史记录
     *
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("wallet/billingByCharge.yueyue")
    Observable<List<BillingEntity>> listChargeBilling(@Field("nowPage") int page);

    /**
     * 开票相关请求
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("wallet/billing.yueyue")
    Observable<String> queryBilling(@FieldMap HashMap<String, Object> params);

    /**
     * 获取开票历史记录
     *
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("wallet/listBillingHistory.yueyue")
    Observable<List<InvoiceHistoryEntity>> listBillingHistory(@Field("nowPage") int page);

    /**
     * 获取余额账户的收支明细列表
     *
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("wallet/account.yueyue")
    Observable<List<DetailsEntity>> getAccountDetails(@Field("nowPage") int page);

    /**
     * 获取所有行程付款相关流水记录列表(行程流水)
     *
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("wallet/billingByRoute.yueyue")
    Observable<List<BillingEntity>> listBillingByRoute(@Field("nowPage") int page);

    // ########## 优惠券模块 ##########

    /**
     * 获取可用优惠券列表
     *
     * @param page       页码
     * @param couponType 行程类型
     */
    @FormUrlEncoded
    @POST("coupon/listUsable.yueyue")
    Observable<List<CouponEntity>> listUsableCoupons(@Field("nowPage") int page, @Field("tripType") Integer couponType);

    /**
     * 获得当前可用于支付的优惠券列表
     *
     * @param tripType    行程类型
     * @param usablePrice 总费用
     */
    @FormUrlEncoded
    @POST("coupon/listPay.yueyue")
    Observable<List<CouponEntity>> listPayableCoupons(@Field("typeTrip") int tripType,
                                                 @Field("totalFare") double usablePrice);

    // ########## 消息模块 ##########

    /**
     * 获取系统消息列表
     *
     * @param page       页码
     * @param registerId 区域ID
     */
    @FormUrlEncoded
    @POST("message/list.yueyue")
    Observable<List<MessageEntity>> listMessages(@Field("nowPage") int page, @Field("areaID")
            String registerId);

    // ########## 司机信息模块 ##########

    /**
     * 获取司机个人信息
     *
     * @param uuid 司机ID
     */
    @FormUrlEncoded
    @POST("driInfo.yueyue")
    Observable<DriverDetailEntity> getDriverInfo(@Field("driverUuid") String uuid);

    /**
     * 获取司机评价列表
     *
     * @param driverUuid 司机ID
     * @param page       页码 1,2,3...
     */
    @FormUrlEncoded
    @POST("driEvaluateList.yueyue")
    Observable<List<OrderEvaluationEntity>> listDriverEvaluations(@Field("driverUuid") String driverUuid,
                                                             @Field("nowPage") int page);

    // ########## 订单操作模块 ##########

    /**
     * 乘客评论行程
     *
     * @param orderId   订单ID
     * @param comment   服务评论
     * @param content   服务评论内容
     * @param starCount 星数
     */
    @FormUrlEncoded
    @POST("comment/add.yueyue")
    Observable<String> addComment(@Field("orderUuid") String orderId, @Field("comment") String comment,
                             @Field("commentStr") String content, @Field("score") double starCount);

    /**
     * 添加投诉
     *
     * @param orderId    订单ID
     * @param complaints 投诉内容
     */
    @FormUrlEncoded
    @POST("complaint/add.yueyue")
    Observable<String> addComplaint(@Field("orderUuid") String orderId,
                               @Field("complaintStr") String complaints);

    /**
     * 添加警报
     *
     * @param orderId 订单ID
     * @param lng     经度
     * @param lat     纬度
     */
    @FormUrlEncoded
    @POST("alarm/add.yueyue")
    Observable<String> addAlarm(@Field("orderUuid") String orderId, @Field("alarmLng") Double lng,
                           @Field("alarmLat") Double lat);

    // ########## 支付模块 ##########

    /**
     * 获取支付宝支付信息
     *
     * @param orderUuid  订单ID
     * @param couponUuid 优惠券ID
     */
    @FormUrlEncoded
    @POST("pay/alipay/tradeUrl")
    Observable<String> getAlipayTradeUrl(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid);

    /**
     * 获取微信预支付信息
     *
     * @param orderUuid  订单ID
     * @param couponUuid 优惠券ID
     * @param ip         支付IP
     */
    @FormUrlEncoded
    @POST("pay/wx/tradeUrl")
    Observable<WechatEntity> getWechatTradeUrl(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid, @Field("spbillCreateIp") String ip);

    /**
     * 余额支付
     *
     * @param orderUuid  订单ID
     * @param couponUuid 优惠券ID
     */
    @FormUrlEncoded
    @POST("wallet/pay.yueyue")
    Observable<String> payWithWallet(@Field("orderUuid") String orderUuid, @Field("couponUuid") String couponUuid);

    // ########## 故障处理模块 ##########

    /**
     * 客户端错误反馈接收
     *
     * @param time        错误时间
     * @param module      错误模块
     * @param type        错误类型
     * @param message     错误信息
     * @param phoneId     终端ID
     * @param phoneVerson 终端版本
     */
    @FormUrlEncoded
    @POST("uploadErrorMsg.yueyue")
    Observable<String> uploadErrorMsg(@Field("errorTime") String time, @Field("errorModule") String module,
                                 @Field("errorType") String type, @Field("errorMsg") String message,
                                 @Field("terminalId") String phoneId, @Field("terminalVersion") String phoneVerson);

    /**
     * 注销登陆
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("login/logout.yueyue")
    Observable<String> logout(@FieldMap HashMap<String, String> params);

    /**
     * 登陆：返回带token的乘客信息
     *
     * @param mobile 手机号
     */
    @FormUrlEncoded
    @POST("login/login.yueyue")
    Observable<PassengerEntity> login(@Field("mobile") String mobile);
}
