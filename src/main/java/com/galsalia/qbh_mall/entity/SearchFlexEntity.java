/*
 * Holds one text label for a flow layout, set once through the constructor.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 流式标签
 */
public class SearchFlexEntity {

    // 标签文字
    private String content;

    public SearchFlexEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
