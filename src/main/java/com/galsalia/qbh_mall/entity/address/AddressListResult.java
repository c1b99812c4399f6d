/*
 * Holds one delivery address. It is Serializable, so it can be put into Intent extras.
 */
package com.galsalia.qbh_mall.entity.address;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressListResult implements Serializable {

    // 地址id
    private long id;
    // 收货人
    private String name;
    // 手机号
    private String phone;
    // 所在地区
    private String address;
    // 详细地址
    private String detailAddress;
    // 1=默认地址
    private int isDefault;
    // 省id
    private String proviceId;
    // 市id
    private String cityId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getProviceId() {
        return proviceId;
    }

    public String getCityId() {
        return cityId;
    }
}
