/*
 * Holds one rebate record. The times are long timestamps and the amount is a double.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 返利明细
 */
public class RebateEntity {

    // 订单编号
    private String orderNo;
    // 类型
    private String orderType;
    // 订单状态
    private String orderStatus;
    // 返利金额
    private double rebateValue;
    // 1=已取消
    private int cancelFlag;
    // 下单时间（时间戳）
    private long createTime;
    // 到账时间（时间戳）
    private long sendTime;
    // 更新时间（时间戳）
    private long updateTime;
    // 过期时间（时间戳）
    private long validDate;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getRebateValue() {
        return rebateValue;
    }

    public int getCancelFlag() {
        return cancelFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getValidDate() {
        return validDate;
    }
}
