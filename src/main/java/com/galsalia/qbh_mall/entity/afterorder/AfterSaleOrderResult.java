/*
 * Holds one after-sale list row with display texts, a numeric id and the afterNo code.
 */
package com.galsalia.qbh_mall.entity.afterorder;

/**
 * 售后列表
 */
public class AfterSaleOrderResult {

    // 售后单id
    private long id;
    // 售后类型 Refund/SaleReturn/ExchangeGoods
    private String type;
    // 售后类型描述
    private String typeDesc;
    // 状态描述
    private String statusDesc;
    // 售后编号
    private String afterNo;
    // 商品名称
    private String productTitle;
    // 规格
    private String specification;
    // 商品图片
    private String realProductPicture;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getAfterNo() {
        return afterNo;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getSpecification() {
        return specification;
    }

    public String getRealProductPicture() {
        return realProductPicture;
    }
}
