/*
 * One row of the user's favourites, showing the product's name, price and picture.
 */
package com.galsalia.qbh_mall.entity.product;

import java.math.BigDecimal;

/**
 * 我的收藏
 */
public class MyCollectionResult {

    /**
     * A different number from productId: this identifies the favourite record, so opening the
     * product and removing the favourite each take their own id.
     */
    private long id;//收藏id，取消收藏用
    private long productId;//商品id
    private String name;//商品名称
    private BigDecimal price;//价格
    private String realPicture;//商品图

    public long getId() {
        return id;
    }

    public long getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getRealPicture() {
        return realPicture;
    }
}
