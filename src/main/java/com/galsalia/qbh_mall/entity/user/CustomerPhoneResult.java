/*
 * Customer service phone number as a single string field.
 */
package com.galsalia.qbh_mall.entity.user;

/**
 * 客服电话
 */
public class CustomerPhoneResult {

    // 客服电话
    private String phone;

    public String getPhone() {
        return phone;
    }
}
