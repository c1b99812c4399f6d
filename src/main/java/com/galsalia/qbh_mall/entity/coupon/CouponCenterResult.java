/*
 * Read-only view of one coupon that can be claimed in the coupon center. Amounts are BigDecimal,
 * so money compares and adds without floating-point rounding, and both times stay as unparsed
 * strings.
 */
package com.galsalia.qbh_mall.entity.coupon;

import java.math.BigDecimal;

/**
 * 领券中心
 */
public class CouponCenterResult {

    // 优惠券id
    private long id;
    // 名称
    private String name;
    // 类型 LimitDiscount=满减 其他=指定商品
    private String type;
    // 优惠金额
    private BigDecimal discountAmount;
    // 满减额度
    private BigDecimal limitAmount;
    // 适用商品
    private String productNames;
    // 开始时间
    private String startTime;
    // 结束时间
    private String endTime;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the exact string LimitDiscount selects the spend-threshold case; any other value falls
     * into the product-specific case.
     */
    public String getType() {
        return type;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Read together with discountAmount: for example, limitAmount 100 with discountAmount 10 reads
     * as 10 off once 100 is reached.
     */
    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public String getProductNames() {
        return productNames;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
