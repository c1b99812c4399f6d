/*
 * Holds an article's id and title for the about, help and agreement lists.
 */
package com.galsalia.qbh_mall.entity.article;

/**
 * 文章列表（关于我们、帮助中心、协议）
 */
public class AboutWeArticleListResult {

    // 文章id
    private long id;
    // 标题
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
