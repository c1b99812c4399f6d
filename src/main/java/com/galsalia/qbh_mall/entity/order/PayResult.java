/*
 * Holds payment parameters either for WeChat Pay, as a WxpayBean of app id, partner id, prepay id,
 * nonce, timestamp and signature, or for Alipay, as one order string. Callers check which getter
 * returns a non-null value to choose the payment flow.
 */
package com.galsalia.qbh_mall.entity.order;

/**
 * 支付参数：微信或支付宝，按所选方式只有一个有值
 */
public class PayResult {

    private WxpayBean wxpay;//微信支付参数
    private String alipay;//支付宝订单串

    public WxpayBean getWxpay() {
        return wxpay;
    }

    public String getAlipay() {
        return alipay;
    }

    /**
     * Every field here is a String, timestamp included, so it arrives as text and needs parsing
     * only if it is used as a number.
     */
    public static class WxpayBean {

        private String appid;
        private String partnerid;//商户号
        private String prepayid;//预支付id
        private String noncestr;//随机串
        private String timestamp;//时间戳
        private String sign;//签名

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
