/*
 * Holds one help entry's title and the web address it opens.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 帮助中心条目
 */
public class HelpCenterEntity {

    // 标题
    private String title;
    // 网页地址
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
