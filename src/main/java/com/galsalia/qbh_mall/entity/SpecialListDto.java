/*
 * Holds a home topic's id and image.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 首页专题
 */
public class SpecialListDto {

    // 专题id
    private String id;
    // 专题图片
    private String picture;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }
}
