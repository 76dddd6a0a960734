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

import e.b.l;
import e.b.o;
import e.b.q;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public interface PassengerService {
    // ########## 个人信息模块 ##########
    /**
     * 获取乘客信息
     */
    @o(a = "user/info.yueyue")
    f.c_2<PassengerEntity> getUserInfo();

    /**
     * 更新乘客个人资料
     *
     * @param updateJson 资料参数
     */
    @e.b.e_2
    @o(a = "user/setInfo.yueyue")
    f.c_2<String> updateUserInfo(@e.b.d_2 HashMap<String, Object> updateJson);

    /**
     * 乘客上传图片
     *
     * @param file 图片文件
     */
    @l
    @o(a = "user/uploadImage.yueyue")
    f.c_2<String> uploadImage(@q MultipartBody.Part file);

    // ########## 钱包模块 ##########
    /**
     * 获取钱包信息
     */
    @o(a = "wallet/getWallet.yueyue")
    f.c_2<WalletEntity> getWallet();

    /**
     * 获取余额充值各个面额的列表
     */
    @o(a = "wallet/listDenominations.yueyue")
    f.c_2<List<MoneyEntity>> listDenominations();

    /**
     * 通过支付宝充值余额
     *
     * @param denominationsUuid 充值条目
     */
    @e.b.e_2
    @o(a = "wallet/walletAliPay.yueyue")
    f.c_2<String> rechargeWithAlipay(@e.b.c_2(a = "rechargeId") String denominationsUuid);

    /**
     * 通过微信支付充值余额
     *
     * @param denominationsUuid 充值条目
     * @param ip                支付IP
     */
    @e.b.e_2
    @o(a = "wallet/walletWxPay.yueyue")
    f.c_2<WechatEntity> rechargeWithWechat(@e.b.c_2(a = "rechargeId") String denominationsUuid,
                                           @e.b.c_2(a = "spbillCreateIp") String ip);

    /**
     * 获取余额充值历史记录
     *
     * @param page 页码
     */
    @e.b.e_2
    @o(a = "wallet/billingByCharge.yueyue")
    f.c_2<List<BillingEntity>> listChargeBilling(@e.b.c_2(a = "nowPage") int page);

    /**
     * 开票相关请求
     *
     * @param params 参数
     */
    @e.b.e_2
    @o(a = "wallet/billing.yueyue")
    f.c_2<String> queryBilling(@e.b.d_2 HashMap<String, Object> params);

    /**
     * 获取开票历史记录
     *
     * @param page 页码
     */
    @e.b.e_2
    @o(a = "wallet/listBillingHistory.yueyue")
    f.c_2<List<InvoiceHistoryEntity>> listBillingHistory(@e.b.c_2(a = "nowPage") int page);

    /**
     * 获取余额账户的收支明细列表
     *
     * @param page 页码
     */
    @e.b.e_2
    @o(a = "wallet/account.yueyue")
    f.c_2<List<DetailsEntity>> getAccountDetails(@e.b.c_2(a = "nowPage") int page);

    /**
     * 获取所有行程付款相关流水记录列表(行程流水)
     *
     * @param page 页码
     */
    @e.b.e_2
    @o(a = "wallet/billingByRoute.yueyue")
    f.c_2<List<BillingEntity>> listBillingByRoute(@e.b.c_2(a = "nowPage") int page);

    // ########## 优惠券模块 ##########

    /**
     * 获取可用优惠券列表
     *
     * @param page       页码
     * @param couponType 行程类型
     */
    @e.b.e_2
    @o(a = "coupon/listUsable.yueyue")
    f.c_2<List<CouponEntity>> listUsableCoupons(@e.b.c_2(a = "nowPage") int page, @e.b.c_2(a = "tripType") Integer couponType);

    /**
     * 获得当前可用于支付的优惠券列表
     *
     * @param tripType    行程类型
     * @param usablePrice 总费用
     */
    @e.b.e_2
    @o(a = "coupon/listPay.yueyue")
    f.c_2<List<CouponEntity>> listPayableCoupons(@e.b.c_2(a = "typeTrip") int tripType,
                                                 @e.b.c_2(a = "totalFare") double usablePrice);

    // ########## 消息模块 ##########

    /**
     * 获取系统消息列表
     *
     * @param page       页码
     * @param registerId 区域ID
     */
    @e.b.e_2
    @o(a = "message/list.yueyue")
    f.c_2<List<MessageEntity>> listMessages(@e.b.c_2(a = "nowPage") int page, @e.b.c_2(a = "areaID")
            String registerId);

    // ########## 司机信息模块 ##########

    /**
     * 获取司机个人信息
     *
     * @param uuid 司机ID
     */
    @e.b.e_2
    @o(a = "driInfo.yueyue")
    f.c_2<DriverDetailEntity> getDriverInfo(@e.b.c_2(a = "driverUuid") String uuid);

    /**
     * 获取司机评价列表
     *
     * @param driverUuid 司机ID
     * @param page       页码 1,2,3...
     */
    @e.b.e_2
    @o(a = "driEvaluateList.yueyue")
    f.c_2<List<OrderEvaluationEntity>> listDriverEvaluations(@e.b.c_2(a = "driverUuid") String driverUuid,
                                                             @e.b.c_2(a = "nowPage") int page);

    // ########## 订单操作模块 ##########

    /**
     * 乘客评论行程
     *
     * @param orderId   订单ID
     * @param comment   服务评论
     * @param content   服务评论内容
     * @param starCount 星数
     */
    @e.b.e_2
    @o(a = "comment/add.yueyue")
    f.c_2<String> addComment(@e.b.c_2(a = "orderUuid") String orderId, @e.b.c_2(a = "comment") String comment,
                             @e.b.c_2(a = "commentStr") String content, @e.b.c_2(a = "score") double starCount);

    /**
     * 添加投诉
     *
     * @param orderId    订单ID
     * @param complaints 投诉内容
     */
    @e.b.e_2
    @o(a = "complaint/add.yueyue")
    f.c_2<String> addComplaint(@e.b.c_2(a = "orderUuid") String orderId,
                               @e.b.c_2(a = "complaintStr") String complaints);

    /**
     * 添加警报
     *
     * @param orderId 订单ID
     * @param lng     经度
     * @param lat     纬度
     */
    @e.b.e_2
    @o(a = "alarm/add.yueyue")
    f.c_2<String> addAlarm(@e.b.c_2(a = "orderUuid") String orderId, @e.b.c_2(a = "alarmLng") Double lng,
                           @e.b.c_2(a = "alarmLat") Double lat);

    // ########## 支付模块 ##########

    /**
     * 获取支付宝支付信息
     *
     * @param orderUuid  订单ID
     * @param couponUuid 优惠券ID
     */
    @e.b.e_2
    @o(a = "pay/alipay/tradeUrl")
    f.c_2<String> getAlipayTradeUrl(@e.b.c_2(a = "orderUuid") String orderUuid, @e.b.c_2(a = "couponUuid") String couponUuid);

    /**
     * 获取微信预支付信息
     *
     * @param orderUuid  订单ID
     * @param couponUuid 优惠券ID
     * @param ip         支付IP
     */
    @e.b.e_2
    @o(a = "pay/wx/tradeUrl")
    f.c_2<WechatEntity> getWechatTradeUrl(@e.b.c_2(a = "orderUuid") String orderUuid, @e.b.c_2(a = "couponUuid") String couponUuid, @e.b.c_2(a = "spbillCreateIp") String ip);

    /**
     * 余额支付
     *
     * @param orderUuid  订单ID
     * @param couponUuid 优惠券ID
     */
    @e.b.e_2
    @o(a = "wallet/pay.yueyue")
    f.c_2<String> payWithWallet(@e.b.c_2(a = "orderUuid") String orderUuid, @e.b.c_2(a = "couponUuid") String couponUuid);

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
    @e.b.e_2
    @o(a = "uploadErrorMsg.yueyue")
    f.c_2<String> uploadErrorMsg(@e.b.c_2(a = "errorTime") String time, @e.b.c_2(a = "errorModule") String module,
                                 @e.b.c_2(a = "errorType") String type, @e.b.c_2(a = "errorMsg") String message,
                                 @e.b.c_2(a = "terminalId") String phoneId, @e.b.c_2(a = "terminalVersion") String phoneVerson);

    /**
     * 注销登陆
     *
     * @param params 参数
     */
    @e.b.e_2
    @o(a = "login/logout.yueyue")
    f.c_2<String> logout(@e.b.d_2 HashMap<String, String> params);
}
