/*
 * Immutable event telling listeners whether the product is listed for sale, as a single boolean
 * fixed in the constructor.
 */
package com.galsalia.qbh_mall.entity.event;

/**
 * 商品上架状态的事件
 */
public class ProductDetailsStatusEvent {

    // 是否已上架
    private boolean up;

    public ProductDetailsStatusEvent(boolean up) {
        this.up = up;
    }

    public boolean isUp() {
        return up;
    }
}
