/*
 * One keyword entry, shared by the hot-search and search-history lists.
 */
package com.galsalia.qbh_mall.entity.product;

/**
 * 热门搜索 / 历史搜索
 */
public class HotSearchResult {

    private String keyword;//关键词

    public String getKeyword() {
        return keyword;
    }
}
