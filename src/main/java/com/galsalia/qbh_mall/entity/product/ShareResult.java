/*
 * What a share sheet needs for one item: link, name, title and picture.
 */
package com.galsalia.qbh_mall.entity.product;

/**
 * 分享内容
 */
public class ShareResult {

    private String url;//分享链接
    private String name;//名称
    private String title;//标题
    /**
     * Picture reference as a string; loading the image is left to the caller.
     */
    private String picture;//分享图

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }
}
