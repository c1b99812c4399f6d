/*
 * Holds the product being returned, and afterPrice is the upper bound for the refund amount
 * entered.
 */
package com.galsalia.qbh_mall.entity.afterorder;

import java.math.BigDecimal;

/**
 * 申请售后的商品信息
 */
public class AfterOrderInfoResult {

    // 订单状态
    private String status;
    // 商品图片
    private String realProductPicture;
    // 商品名称
    private String productTitle;
    // 规格
    private String specification;
    // 最多可退金额
    private BigDecimal afterPrice;

    public String getStatus() {
        return status;
    }

    public String getRealProductPicture() {
        return realProductPicture;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getSpecification() {
        return specification;
    }

    public BigDecimal getAfterPrice() {
        return afterPrice;
    }
}
