/*
 * Holds the launch-page image reference.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 启动页
 */
public class BootPageDto {

    // 启动页图片
    private String picture;

    public String getPicture() {
        return picture;
    }
}
