/*
 * Plain holder for the WeChat pay fields. WxPayUtil.pay copies each getter into the matching
 * PayReq field, with roundString going to nonceStr and the package value supplied separately.
 */
package com.galsalia.qbh_mall.wxapi;

/**
 * 微信支付参数，由下单接口返回的 wxpay 填入，WxPayUtil.pay 据此构造 PayReq。
 */
public class WXPayBean {
    /**
     * This appid is what the request carries; it is set from the bean, not from the id the api was
     * registered with.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    // 随机串（noncestr）
    private String roundString;
    private String sign;
    /**
     * Kept as a string because PayReq.timeStamp is a string, so the server's value passes through
     * as given.
     */
    private String timeStamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getRoundString() {
        return roundString;
    }

    public void setRoundString(String roundString) {
        this.roundString = roundString;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
