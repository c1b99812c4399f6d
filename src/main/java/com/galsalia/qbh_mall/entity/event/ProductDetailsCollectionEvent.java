/*
 * Event object carrying one boolean collection flag, which the constructor requires and
 * setCollection can later change.
 */
package com.galsalia.qbh_mall.entity.event;

/**
 * 商品详情收藏的商品事件
 */
public class ProductDetailsCollectionEvent {


    private boolean isCollection;

    public ProductDetailsCollectionEvent(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

}
