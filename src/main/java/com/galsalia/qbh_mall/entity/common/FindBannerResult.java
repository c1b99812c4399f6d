/*
 * Read-only record of one banner on the discovery page. Nothing in the class assigns its fields,
 * so each keeps its Java default (0 or null) until it is filled from outside the class.
 */
package com.galsalia.qbh_mall.entity.common;

/**
 * 发现页头图
 */
public class FindBannerResult {

    // 广告id
    private long id;
    // 类型 Detail/Link/Product
    private String type;
    // 标题
    private String title;
    // 图片
    private String realPicture;
    // 跳转链接
    private String linkUrl;
    // 商品id
    private long productId;

    public long getId() {
        return id;
    }

    /**
     * Compared as a plain String against Detail, Link or Product, so case and spelling must match
     * exactly.
     */
    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRealPicture() {
        return realPicture;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public long getProductId() {
        return productId;
    }
}
