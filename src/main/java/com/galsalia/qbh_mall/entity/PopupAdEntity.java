/*
 * Holds a home popup ad; type selects whether detailId is read as a product id or as coupon ids,
 * and it reads 0 when unset.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 首页弹窗广告
 */
public class PopupAdEntity {

    // 弹窗id
    private long id;
    // 类型 0=商品详情 1=领取优惠券
    private int type;
    // 商品id或优惠券ids
    private String detailId;
    // 图片
    private String picture;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getPicture() {
        return picture;
    }
}
