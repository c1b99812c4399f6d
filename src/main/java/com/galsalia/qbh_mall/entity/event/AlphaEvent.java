/*
 * Immutable event for the product details header that carries one alpha value; the constructor
 * stores whatever float it receives without clamping it to 0-1.
 */
package com.galsalia.qbh_mall.entity.event;

/**
 * 商品详情页头部透明度变化的事件
 */
public class AlphaEvent {

    // 透明度 0-1
    private float alpha;

    public AlphaEvent(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
