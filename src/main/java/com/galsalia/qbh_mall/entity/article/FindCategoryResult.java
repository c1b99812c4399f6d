/*
 * Holds a discovery category; name is the tab title and the int id selects the articles.
 */
package com.galsalia.qbh_mall.entity.article;

/**
 * 发现 - 文章分类
 */
public class FindCategoryResult {

    // 分类id
    private int id;
    // 分类名称（标签页标题）
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
