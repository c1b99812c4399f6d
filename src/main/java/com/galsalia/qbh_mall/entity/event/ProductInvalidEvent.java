/*
 * Event object holding a single boolean invalid flag, set by its only constructor and changeable
 * through setInvalid.
 */
package com.galsalia.qbh_mall.entity.event;

/**
 * 商品失效的事件
 */
public class ProductInvalidEvent {

    private boolean isInvalid;

    public ProductInvalidEvent(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

}
