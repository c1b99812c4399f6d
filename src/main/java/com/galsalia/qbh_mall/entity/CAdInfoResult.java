/*
 * Holds one launch ad; its type string decides whether linkUrl, productId or id is used to open
 * the target, and pictrue holds the image.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 启动广告
 */
public class CAdInfoResult {

    // 广告id，Detail 类型据此拼详情页
    private long id;
    // 类型  Link=跳转链接  Product=跳转具体商品  Detail=跳转详情页
    private String type;
    // 跳转链接
    private String linkUrl;
    // 商品id
    private String productId;
    // 广告图片
    private String pictrue;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getPictrue() {
        return pictrue;
    }
}
