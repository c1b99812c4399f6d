/*
 * Holds company bank-transfer details for one order. The payee company, account name, bank and
 * account number are read-only, while the order id, proof picture and remark have setters so the
 * screen can fill them in before sending.
 */
package com.galsalia.qbh_mall.entity.order;

/**
 * 对公转账订单信息（收款账户、转账凭证）
 */
public class CommonPayBean {

    private Long orderId;//转账订单id
    private String companyName;//收款公司
    private String openAccount;//开户名
    private String openBank;//开户行
    private String paymentAccount;//收款账号
    private String picture;//转账凭证图片
    private String remark;//备注

    public Long getOrderId() {
        return orderId;
    }

    /**
     * orderId is a boxed Long, so it can stay null until set and must be null-checked before
     * unboxing.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOpenAccount() {
        return openAccount;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Stores the value as given, null or empty included.
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
