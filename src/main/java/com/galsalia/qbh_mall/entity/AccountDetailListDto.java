/*
 * Holds one account-detail entry with getters only; the amount is a BigDecimal, so money values
 * stay exact.
 */
package com.galsalia.qbh_mall.entity;

import java.math.BigDecimal;

/**
 * 账户明细
 */
public class AccountDetailListDto {

    // 状态描述
    private String statusDesc;
    // 状态，OrderPay 为支出
    private String status;
    // 金额
    private BigDecimal profit;
    // 订单号
    private String orderNo;
    // 时间
    private String createTime;

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatus() {
        return status;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
