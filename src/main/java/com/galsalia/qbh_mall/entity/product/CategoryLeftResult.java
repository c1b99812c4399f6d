/*
 * Pairs a top-level category id with its name for the left column of the category page; both
 * fields are read-only.
 */
package com.galsalia.qbh_mall.entity.product;

/**
 * 分类页左侧一级分类
 */
public class CategoryLeftResult {

    private long id;//分类id
    private String name;//分类名称

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
