/*
 * Holds a membership package from the server, plus a choose flag set locally.
 */
package com.galsalia.qbh_mall.entity;

import java.math.BigDecimal;

/**
 * 会员套餐
 */
public class VipPackageDto {

    // 套餐id
    private String id;
    // 套餐名称
    private String name;
    // 价格
    private BigDecimal price;
    // 是否选中（本地）
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * The only setter; it changes the local selection state and nothing on the server.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
