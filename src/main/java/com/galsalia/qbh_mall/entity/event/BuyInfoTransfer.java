/*
 * Immutable bundle of a buy-now selection for the order confirmation page: product id, quantity,
 * price id and two lists of specification ids. It implements Serializable, so the whole object can
 * be serialized as one unit.
 */
package com.galsalia.qbh_mall.entity.event;

import java.io.Serializable;
import java.util.List;

/**
 * 立即购买时传给确认订单页的商品信息
 */
public class BuyInfoTransfer implements Serializable {

    // 商品id
    private String productId;
    // 数量
    private int amount;
    // 价格（规格）id
    private String priceId;
    // 选购服务的规格id
    private List<String> securitySpecificationIds;
    // 赠品的规格id
    private List<String> giftSpecificationIds;

    /**
     * Keeps both lists by reference without copying them, so later changes to the caller's lists
     * show through the getters. For serialization to succeed, the list objects passed in must
     * themselves be Serializable, as ArrayList is.
     */
    public BuyInfoTransfer(String productId, int amount, String priceId, List<String> securitySpecificationIds, List<String> giftSpecificationIds) {
        this.productId = productId;
        this.amount = amount;
        this.priceId = priceId;
        this.securitySpecificationIds = securitySpecificationIds;
        this.giftSpecificationIds = giftSpecificationIds;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returned exactly as given to the constructor; zero or negative quantities are not rejected
     * here.
     */
    public int getAmount() {
        return amount;
    }

    public String getPriceId() {
        return priceId;
    }

    public List<String> getSecuritySpecificationIds() {
        return securitySpecificationIds;
    }

    public List<String> getGiftSpecificationIds() {
        return giftSpecificationIds;
    }
}
