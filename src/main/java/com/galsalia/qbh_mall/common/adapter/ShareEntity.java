/*
 * Immutable pair of a drawable resource id for the icon and the display name of one share target,
 * created by ShareDialog.setShareItem.
 */
package com.galsalia.qbh_mall.common.adapter;

/**
 * 分享面板中的一项：图标资源和名称
 */
public class ShareEntity {

    private int logo;
    private String name;

    public ShareEntity(int logo, String name) {
        this.logo = logo;
        this.name = name;
    }

    public int getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
