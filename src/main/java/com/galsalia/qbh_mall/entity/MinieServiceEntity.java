/*
 * Holds one service entry built in code; id drives click dispatch and imageRes is a drawable
 * resource id.
 */
package com.galsalia.qbh_mall.entity;

/**
 * 我的 - 服务入口
 */
public class MinieServiceEntity {

    // 入口id，点击时据此分发
    private int id;
    // 名称
    private String title;
    // 图标资源id
    private int imageRes;

    public MinieServiceEntity(int id, String title, int imageRes) {
        this.id = id;
        this.title = title;
        this.imageRes = imageRes;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }
}
