/*
 * Holds one region entry for an address picker: a numeric id, the parent id kept as a String, a
 * short name and a full name. It is Serializable, so it can be passed through Java serialization.
 */
package com.galsalia.qbh_mall.entity.common;

import java.io.Serializable;

/**
 * 地区
 */
public class AddressSelectorResult implements Serializable {

    // 地区id
    private long id;
    // 上级id，顶级为空
    private String parentId;
    // 名称
    private String name;
    // 全称，如 广东省深圳市南山区
    private String fullName;

    public long getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }
}
