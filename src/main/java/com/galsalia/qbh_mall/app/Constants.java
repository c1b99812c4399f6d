/*
 * Shared constants for the mall app: the public downloads folder path, SharedPreferences keys,
 * chat and push configuration values, and the fixed strings and numbers the server uses for sort
 * order, membership, banners, messages, products, coupons, after-sale cases and order states.
 * Every member is a static final field, so callers read them directly and nothing here holds
 * state.
 */
package com.galsalia.qbh_mall.app;

import android.os.Environment;

import java.io.File;

/**
 * 项目定义的常量
 */

public class Constants {

    // 文件保存地址
    public static final String APP_DOWNLOAD = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;

    public static final String DEFAULT_NICK_NAME = "";

    //http 请求结果
    public static final String HTTP_RESULT_SUCCESS = "1";

    /**
     * Kept as a string like HTTP_RESULT_SUCCESS, so a result code has to be compared with equals,
     * not with ==.
     */
    public static final String HTTP_TOKEN_EXPIRED = "1001";

    // SharedPreferences的Key值
    public static final String SP_IS_FIRST_START_UP = "is_first_start_up";
    /**
     * Each SP_ value is the key under which a value is stored in SharedPreferences; renaming one
     * means data saved under the old key is no longer found.
     */
    public static final String SP_PHONE = "phone";
    public static final String SP_AVATAR = "avatar";
    public static final String SP_NICKNAME = "nickname";
    public static final String SP_VIPTYPE = "viptype";
    public static final String SP_HX_USERNAME = "hx_username";
    public static final String SP_HX_HX_PASSWORD = "hx_password";
    public static final String SP_JPUSH_ALIAS = "jpush_alias";
    public static final String SP_SHOW_STORAGE_DIALOG = "showStorageDialog";


    /* ##################### IM 用到的参数####################### */
    // 腾讯的
    public static final String DEFAULT_PROJECT_ID = "YOUR_PROJECT_ID";
    /**
     * An int, unlike the string settings beside it.
     */
    public static final int IM_SDK_APP_ID = 1400195332;
    public static final String IM_SDK_ACCOUNT_TYPE = "YOUR_IM_SDK_ACCOUNT_TYPE";

    // 本地相关接收
    public static final String LOCAL_UNREAD_MSG_COUNT = "unread_msg";
    public static final String LOCAL_UNREAD_MSG_COUNT_RECEIVER = "com.galsalia.qbh_mall.unread.msg.count";

    // 环信的配置
    public static final String HUAN_XIN_APP_KEY = "YOUR_HUANXIN_APP_KEY"; // 应用的appkey
    public static final String HUAN_XIN_TENANT_ID = "YOUR_HUANXIN_TENANT_ID"; // 租户id
    public static final String HUAN_XIN_DEFAULT_CUSTOMER_ACCOUNT = "YOUR_HUANXIN_CUSTOMER_ACCOUNT";// 默认分配的客服账号


    //Values
    // 排序方向
    public static final String DIR_DESC = "DESC";
    /**
     * The sort direction is sent as one of these upper-case words.
     */
    public static final String DIR_ASC = "ASC";
    // 验证方式:Wait-等待审核,No-未认证,Success-认证成功,Fail-认证失败
    public static final String AUTH_WAIT = "Wait";
    public static final String AUTH_NO = "No";
    public static final String AUTH_SUCCESS = "Success";
    public static final String AUTH_FAIL = "Fail";

    // 查询条件
    public static final String SORT_TIME = "Time";//时间
    public static final String SORT_SALE_AMOUNT = "SaleAmount";//销量
    public static final String SORT_PRICE = "Price";//价格
    public static final String SORT_COMMENTS = "Comments";//评论

    // vip 普通和开通vip  Common-普通会员，  Payment-付费会员， Huawei- 华为会员
    public static final String USER_VIP_TYPE = "user_vip_type";
    public static final String VIP_TYPE_COMMON = "Common";
    public static final String VIP_TYPE_PAYMENT = "Payment";
    public static final String VIP_TYPE_HUAWEI = "Huawei";

    //Banner的类型 Link-链接；Detail-详情；Special-专场；Product-商品
    public static final String BANNER_LINK_TYPE = "Link";
    /**
     * Several groups share a value: "Detail" here and in MSG_DETAILS_TYPE_DETAILS, "Product" in
     * COUPON_TYPE_PRODUCT, "Common" in VIP_TYPE_COMMON and PRODUCT_PUT_STATUS_COMMON. A value
     * therefore means something only together with the field it was read from.
     */
    public static final String BANNER_DETAILS_TYPE = "Detail";
    public static final String BANNER_SPECIAL_EVENT_TYPE = "Special";
    public static final String BANNER_PRODUCT_TYPE = "Product";

    // 消息的类型
    public static final String MSG_TYPE_LOGISTICS = "Logistics";
    public static final String MSG_TYPE_SYSTEM = "System";
    public static final String MSG_TYPE_SPECIFAL = "Specifal";
    // HomePage-首页；Detail-详情；Special-专场；ProductDetail-商品明细；VipAuth - vip认证；
    // Order-订单详情；Profit-收益明细；After-售后详情
    public static final String MSG_DETAILS_TYPE_HOMEPAGE = "HomePage";
    public static final String MSG_DETAILS_TYPE_DETAILS = "Detail";
    public static final String MSG_DETAILS_TYPE_PRODUCT_DETAIL = "ProductDetail";
    public static final String MSG_DETAILS_TYPE_SPECIAL = "Special";
    public static final String MSG_DETAILS_TYPE_VIPAUTH = "VipAuth";
    public static final String MSG_DETAILS_TYPE_ORDER = "Order";
    public static final String MSG_DETAILS_TYPE_PROFIT = "Profit";
    public static final String MSG_DETAILS_TYPE_AFTER = "After";


    //商品
    //PutOn-上架；PutOut-下架
    public static final String PRODUCT_STATUS_PUT_ON = "PutOn";
    public static final String PRODUCT_STATUS_PUT_OUT = "PutOut";

    //是否为活动 Common-普通商品 New-新品，Hot-热卖，Promotions-促销，Activity-活动)
    public static final String PRODUCT_PUT_STATUS_COMMON = "Common";
    public static final String PRODUCT_PUT_STATUS_NEW = "New";
    public static final String PRODUCT_PUT_STATUS_HOT = "Hot";
    public static final String PRODUCT_PUT_STATUS_PROMOTIONS = "Promotions";
    public static final String PRODUCT_PUT_STATUS_ACTIVITY = "Activity";
    //商品失效
    public static final int PRODUCT_INVALID = 2001;

    //优惠券类型：Product-商品优惠; LimitDiscount-限时折扣
    public static final String COUPON_TYPE_PRODUCT = "Product";
    public static final String COUPON_TYPE_LIMITDISCOUNT = "LimitDiscount";
    // 优惠券状态值
    public static final int COUPON_TYPE_UN_USED = 0;
    public static final int COUPON_TYPE_USED = 1;
    public static final int COUPON_TYPE_EXPIRED = 2;

    //售后
    //WaitBuyerHandle-等待买家处理 WaitBusinessHandle-等待商家处理
    //WaitBusinessRefund-等待商家退款；WaitBuyerReturn-等待买家退货；RefundSuccess-退款成功
    // , RefundClose-退款关闭
    public static final String AFTER_STATUS_WAIT_BUYER_HANDLE = "WaitBuyerHandle";
    public static final String AFTER_STATUS_WAIT_BUSINESS_REFUND = "WaitBusinessRefund";
    public static final String AFTER_STATUS_REFUND_CLOSE = "RefundClose";
    public static final String AFTER_STATUS_REFUND_SUCCESS = "RefundSuccess";
    public static final String AFTER_STATUS_WAIT_BUSINESS_HANDLE = "WaitBusinessHandle";
    public static final String AFTER_STATUS_WAIT_BUYER_RETURN = "WaitBuyerReturn";

    //售后方式Refund-退款；ExchangeGoods-换货、SaleReturn-退货
    public static final String AFTER_TYPE_REFUND = "Refund";
    public static final String AFTER_TYPE_EXCHANGE = "ExchangeGoods";
    public static final String AFTER_TYPE_SALERETURN = "SaleReturn";

    //订单状态
    public static class ORDER_STATUS {
        //WaitPay-待支付；WaitConfirm-待确认；WaitLogistics-待物流；/WaitComment-待评价；Cancel-取消；Complete-完成
        public static final String WAIT_PAY = "WaitPay";
        /**
         * Order states are kept in the nested ORDER_STATUS class, so callers write
         * Constants.ORDER_STATUS.WAIT_PAY and so on.
         */
        public static final String WAIT_WAIT_CONFIRM = "WaitConfirm";
        public static final String WAIT_WAIT_LOGISTICS = "WaitLogistics";
        public static final String WAIT_WAIT_COMMENT = "WaitComment";
        public static final String WAIT_COMPLETE = "Complete";
        public static final String WAIT_CANCEL = "Cancel";
    }
}
