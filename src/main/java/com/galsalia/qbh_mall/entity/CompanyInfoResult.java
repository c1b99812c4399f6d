/*
 * Holds the receiving company's transfer details, as read-only text fields exposed through
 * getters.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 对公转账的收款公司信息
 */
public class CompanyInfoResult {

    // 公司名称
    private String companyName;
    // 开户信息（页面未显示）
    private String openAccount;
    // 开户银行
    private String openBank;
    // 收款账号
    private String paymentAccount;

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
}
