/*
 * Immutable event carrying whether the current user is a member, as one boolean fixed at
 * construction.
 */
package com.galsalia.qbh_mall.entity.event;

/**
 * 当前用户是否会员的事件
 */
public class ProductDetailsVipEvent {

    // 是否会员
    private boolean vip;

    public ProductDetailsVipEvent(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }
}
