/*
 * Returns the settlement figures for an order: rebate and balance used, postage, product total,
 * discount and overall total, each a BigDecimal. The class computes nothing, and total is stored
 * as given rather than derived from the other fields, so the caller keeps them consistent. Fields
 * start as null, and values should be compared with compareTo, since BigDecimal equals also checks
 * scale.
 */
package com.galsalia.qbh_mall.entity.order;

import java.math.BigDecimal;

/**
 * 结算信息
 */

public class QuerySettlementResult {

    //返现
    private BigDecimal useRebate;
    //运费
    private BigDecimal postage;
    // 合计
    private BigDecimal total;
    //商品合计
    private BigDecimal productTotalPrice;
    //优惠金额
    private BigDecimal discountAmount;
    //使用余额
    private BigDecimal useMoney;

    public BigDecimal getUseRebate() {
        return useRebate;
    }

    public void setUseRebate(BigDecimal useRebate) {
        this.useRebate = useRebate;
    }

    public BigDecimal getPostage() {
        return postage;
    }

    public void setPostage(BigDecimal postage) {
        this.postage = postage;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public BigDecimal getProductTotalPrice() {
        return productTotalPrice;
    }

    public void setProductTotalPrice(BigDecimal productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(BigDecimal useMoney) {
        this.useMoney = useMoney;
    }
}
