/*
 * One line of voucher spending: who, when, how much was deducted and on which order.
 */
package com.galsalia.qbh_mall.entity.profit;

import java.math.BigDecimal;

/**
 * 代金券支出明细
 */
public class OutlayDetailsListResult {

    private String userPicture;//头像
    private String createTime;//时间
    /**
     * A BigDecimal, null if absent; toPlainString avoids exponent output such as 1E+2.
     */
    private BigDecimal useMoney;//抵扣金额
    private String orderNo;//订单号

    public String getUserPicture() {
        return userPicture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public BigDecimal getUseMoney() {
        return useMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
