/*
 * Product read from a share code found in the clipboard, together with who shared it.
 */
package com.galsalia.qbh_mall.entity.product;

/**
 * 剪贴板分享口令解析出的商品
 */
public class ShareDiscResult {

    /**
     * A string here, while other beans use long ids, so it must be parsed where a long is needed;
     * non-numeric text throws NumberFormatException.
     */
    private String productId;//商品id
    private String productName;//商品名称
    private String productPicture;//商品图
    private String shareNickname;//分享人昵称

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getShareNickname() {
        return shareNickname;
    }
}
