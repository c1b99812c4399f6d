/*
 * Holds one discovery article row; its id opens the article.
 */
package com.galsalia.qbh_mall.entity.article;

/**
 * 发现 - 文章列表
 */
public class FindArticleListResult {

    // 文章id
    private long id;
    // 标题
    private String title;
    // 封面图
    private String realPicture;
    // 发布时间
    private String createTime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRealPicture() {
        return realPicture;
    }

    public String getCreateTime() {
        return createTime;
    }
}
