/*
 * Result of submitting an order: the new order id as a String, the amount due as a BigDecimal and
 * a payment deadline in milliseconds, all read-only.
 */
package com.galsalia.qbh_mall.entity.order;

import java.math.BigDecimal;

/**
 * 提交订单结果
 */
public class SubmitOrderResult {

    private String id;//订单id
    private BigDecimal orderAmount;//应付金额
    private long timeout;//待付款截止时间戳（毫秒）

    public String getId() {
        return id;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public long getTimeout() {
        return timeout;
    }
}
